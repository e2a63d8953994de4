package localization

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.resources.annotatedString
import app.compose.resources.string

/** This key's localized text with its bold markup (the composition's string resources). */
@Composable
fun localizedAnnotatedString(key: String): AnnotatedString = annotatedString(key)

/** This key's localized plain text (the composition's string resources). */
@Composable
fun localizedString(key: String): String = string(key)
