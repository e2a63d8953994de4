/*
 * Turns a localization key, its arguments and text size resources into a styled label. It first
 * builds one styled span from the input's spanned string, then a typeface and size span meant for
 * the whole text, and gives both to BaseUiMapper's formatSpannedText with the arguments.
 */
package app.bonus.card

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.bonus.text.BonusTextUtils
import app.text.spans.TypefaceMetricSpan
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import bonus.ui.LocalizationLabelMapperInputModel
import bonus.ui.LocalizationLabelUiState
import localization3.TextFormatter

internal class LocalizationLabelMapper(
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager) {

    /**
     * The spanned string uses its own size resource, while the whole text uses
     * wholeTextTextSizeResId, so the two can differ.
     */
    fun formatLabel(
        input: LocalizationLabelMapperInputModel,
    ): LocalizationLabelUiState {
        // Copied to an array so it can be spread into formatSpannedText's vararg args.
        val formattedArgs: Array<Any> = input.args.toTypedArray()

        val spannedTextSpan = SpannableStringBuilder()
        // Theme attribute ids for the span style and typeface
        with(BonusTextUtils) {
            spannedTextSpan.appendStyledText(
                fontAttr = 2130970467,
                textSizeRes = input.spannedTextTextSizeResId,
                text = input.spannedString,
                resProvider = resProvider,
            )
        }

        // The styled text is frozen into an immutable SpannedString and passed as the only entry.
        val spans = listOf(
            SpannedString(spannedTextSpan),
        )

        // Typeface from the theme and pixel size from the whole-text size resource, applied across
        // the full formatted label.
        val textSpans = listOf(
            TypefaceMetricSpan(
                typeface = resProvider.getTypeface(2130970664),
                textSize = resProvider.getDimensionPixelSize2(input.wholeTextTextSizeResId),
            ),
        )

        return LocalizationLabelUiState(
            label = formatSpannedText(
                text = input.localizationKey,
                charSequences = spans,
                wholeTextSpans = textSpans,
                args = *formattedArgs,
            ),
        )
    }
}
