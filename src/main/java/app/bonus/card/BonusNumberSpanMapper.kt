package app.bonus.card

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import base.list.BaseUiMapper
import localization3.TextFormatter
import app.theme3.ThemeResolver

class BonusNumberSpanMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {

    /**
     * Returns the number as text coloured by the resolved attribute. For example, 7 becomes "7"
     * with one colour span covering 0 to 1.
     */
    fun coloredNumber(number: Int, colorAttr: Int): SpannedString {
        val builder = SpannableStringBuilder()
        val span = ForegroundColorSpan(resProvider.getColor(colorAttr))
        // start is always 0 on a fresh builder, so the span covers the whole number, including a
        // leading minus sign.
        val start = builder.length
        builder.append(number.toString())
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }
}
