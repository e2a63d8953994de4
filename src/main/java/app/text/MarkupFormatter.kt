package app.text

import androidx.compose.ui.text.AnnotatedString

/**
 * Gives the localized text of a key with its marked-up parts styled.
 */
interface MarkupFormatter {
    fun formatWithBold(key: String, vararg args: Any?): AnnotatedString
}
