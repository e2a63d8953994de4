/*
 * Builds a styled spannable from a text containing bold markers. It then passes the text, the
 * highlight string, a clickable span in the theme's textPrimary color, and a typeface span built
 * from the theme's font400 face to a helper.
 */
package app.ui.comparators

import android.text.SpannableStringBuilder
import app.R
import app.text.spans.ClickableTextSpan
import app.text.spans.TypefaceMetricSpan
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import com.bumptech.glide.c_2
import localization3.TextFormatter

class StyledTextFormatter(
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {

    fun formatStyledText(
        mainText: String?,
        highlight: String?
    ): SpannableStringBuilder {
        // A null main text becomes empty before the bold markers are applied, so the builder is
        // always created and returned.
        val styledText = SpannableStringBuilder(TextFormatter.applyBoldMarkers(mainText.orEmpty()))
        c_2.o(styledText)
        c_2.p(
            styledText,
            highlight,
            ClickableTextSpan(resProvider.getColor(R.attr.textPrimary), highlight),
            TypefaceMetricSpan(resProvider.getTypeface(R.attr.font400), null),
        )
        return styledText
    }
}
