/*
 * Turns numbers and bonus totals into styled text and summary rows, with colors resolved through
 * the theme resolver; map also formats with the number format and currency taken from the input's
 * config.
 */
package app.bonus.card

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import base.list.BaseUiMapper
import localization3.TextFormatter
import app.theme3.ThemeResolver
import com.norrivia.user.R
import bonus.ui.BonusOverviewMapperInputModel
import bonus.ui.BonusOverviewUiState

class BonusNumberSpanMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {

    /**
     * The builder is new, so the span runs from 0 over the whole decimal text: 7 becomes a "7"
     * colored with colorAttr's resolved color, returned as an immutable copy.
     */
    fun coloredNumber(number: Int, colorAttr: Int): SpannedString {
        val builder = SpannableStringBuilder()
        val span = ForegroundColorSpan(resProvider.getColor(colorAttr))
        val start = builder.length
        builder.append(number.toString())
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    /**
     * One summary row of the active bonuses screen: the product's icon (tinted) and name, and its
     * available total, a count for free spins and bingo tickets, else an amount with currency.
     */
    fun map(input: BonusOverviewMapperInputModel): BonusOverviewUiState {
        val total = input.bonusAvailableAmountTotal
        // Counts drop any fractional part, so a total of 3.0 reads "3"; money totals use
        // moneyFormat with a space before the currency.
        val amount = if (input.isFreeSpins || input.isBingoBonus) {
            total.toInt().toString()
        } else {
            input.config.moneyFormat.format(total) + " " + input.config.currency
        }
        // The tint is always resolved from iconDefaultPrimary and both paddings are 0, whatever
        // the input.
        return BonusOverviewUiState(
            bonusIcon = input.bonusIcon,
            iconTint = resProvider.getColor(R.attr.iconDefaultPrimary),
            bonusName = input.bonusName,
            bonusAvailableAmountTotal = amount,
            isFirst = input.isFirst,
            isLast = input.isLast,
            itemPaddingTop = 0,
            itemPaddingBottom = 0,
        )
    }
}
