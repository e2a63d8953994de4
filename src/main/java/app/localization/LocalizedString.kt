package app.localization

import androidx.compose.runtime.Composable
import localization3.TextFormatter
import org.koin.compose.koinInject

/** This key's text, from the app's text formatter, for a compose screen. */
@Composable
fun localizedString(resId: String): String = koinInject<TextFormatter>().format2(resId)
