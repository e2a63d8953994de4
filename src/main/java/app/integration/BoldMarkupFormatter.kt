/*
 * Turns a localized string with **double-asterisk** markers into an AnnotatedString in which each
 * marked run is bold and the markers are dropped.
 */
package app.integration

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import localization.usecase.GetStringLocalizationsUseCase
import app.text.MarkupFormatter

class BoldMarkupFormatter(
    val getStringLocalizationsUseCase: GetStringLocalizationsUseCase
) : MarkupFormatter {
    override fun formatWithBold(key: String, vararg args: Any?): AnnotatedString {
        val raw = getStringLocalizationsUseCase.invoke(key, *args)
        // The lazy group makes "**a** and **b**" give two bold runs, "a" and "b", not one run
        // spanning both; a lone "**" stays plain text.
        val regex = Regex("\\*\\*(.*?)\\*\\*")
        return buildAnnotatedString {
            var lastIndex = 0
            regex.findAll(raw).toList().forEach { match ->
                append(raw.substring(lastIndex, match.range.first))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(match.groupValues[1])
                }
                // range.last is inclusive, so adding 1 resumes just after the closing asterisks.
                lastIndex = match.range.last + 1
            }
            // Appends the text after the last match, or the whole string when nothing matched.
            append(raw.substring(lastIndex, raw.length))
        }
    }
}
