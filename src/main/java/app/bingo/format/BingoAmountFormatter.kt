/*
 * Builds an amount label: the number formatted by the given NumberFormat, a space, then the
 * currency symbol, all upper-cased. The builder goes to c_2.l0 together with a SpannablePart that
 * holds the formatted number and a theme typeface, and is then returned.
 */
package app.bingo.format

import app.text.spans.SpannablePart
import app.theme3.ThemeResolver
import android.text.SpannableStringBuilder
import base.list.BaseUiMapper
import com.bumptech.glide.c_2
import localization3.TextFormatter
import java.text.NumberFormat
import java.util.Locale

class BingoAmountFormatter(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {

    fun formatAmountLabel(
        amount: Double,
        currencySymbol: String,
        numberFormat: NumberFormat,
    ): SpannableStringBuilder {
        val text = numberFormat.format(amount) + " " + currencySymbol
        // Locale.ROOT makes the upper-casing independent of the device locale, so "12.50 kr"
        // becomes "12.50 KR". The SpannablePart below holds the number as formatted, not
        // upper-cased.
        val builder = SpannableStringBuilder(text.uppercase(Locale.ROOT))
        c_2.l0(
            builder,
            SpannablePart(
                text = numberFormat.format(amount),
                typeface = resProvider.getTypeface(2130970467),
            ),
        )
        return builder
    }
}
