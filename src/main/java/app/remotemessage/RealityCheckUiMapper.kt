/*
 * Formats a reality check loss amount as spannable text. The amount and the currency are passed as
 * separate parts so each gets its own styling.
 */
package app.remotemessage

import android.text.SpannableStringBuilder
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import com.bumptech.glide.c_2
import com.norrivia.user.R
import formatting.formatCurrencyAmount
import java.text.NumberFormat
import localization3.TextFormatter
import app.text.spans.SpannablePart

class RealityCheckUiMapper(
    localizationManager: TextFormatter,
    private val commonUiMapper: CommonUiMapper,
    private val resProvider: ThemeResolver
) : BaseUiMapper(localizationManager) {

    fun formatAmount(
        totalLost: Double,
        currency: String,
        numberFormat: NumberFormat
    ): SpannableStringBuilder {
		val formattedAmount = formatCurrencyAmount(totalLost, numberFormat, currency)
		// For "€12.50" with currency "€", this gives "12.50". Spaces around the number stay in the
		// amount part.
		val formattedAmountWithoutCurrency = formattedAmount.replace(currency, "")
		return SpannableStringBuilder(formattedAmount).apply {
			// Passes the amount part with the bold typeface and the currency part with the micro
			// dimension text size.
			c_2.l0(
				this,
				SpannablePart(
					formattedAmountWithoutCurrency,
					typeface = resProvider.getBoldTypeface()
				),
				SpannablePart(
					currency,
					textSize = resProvider.getDimensionPixelSize2(R.dimen.norrivia_fs_micro)
				)
			)
		}
	}
}
