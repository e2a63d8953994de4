/*
 * Holds a country configuration plus a shared amount formatter that uses a comma for decimals and
 * a dot for grouping.
 */
package app.common

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

data class CommonConfig(
    val countryConfig: CountryConfig
) {
    /**
     * Starts from the default locale's number format and fixes exactly two decimals and at least
     * one integer digit, so 1234.5 prints as "1.234,50" and 0.5 as "0,50".
     */
    val commaFormat: DecimalFormat = (NumberFormat.getInstance() as DecimalFormat).apply {
        // The symbols getter returns a copy, so the edited copy has to be assigned back for the
        // new separators to take effect.
        decimalFormatSymbols = decimalFormatSymbols.apply {
            decimalSeparator = ','
            groupingSeparator = '.'
        }
        minimumFractionDigits = 2
        maximumFractionDigits = 2
        minimumIntegerDigits = 1
    }

    init {
        // These two formats are built but not kept.
        val PLAIN_DECIMAL_FORMAT: DecimalFormat = (NumberFormat.getInstance() as DecimalFormat).apply {
            decimalFormatSymbols = decimalFormatSymbols.apply {
                decimalSeparator = '.'
            }
            isGroupingUsed = false
            maximumFractionDigits = 2
            minimumFractionDigits = 2
            minimumIntegerDigits = 1
            roundingMode = RoundingMode.DOWN
        }

        val MiniTicketSourceFormat: DecimalFormat = (NumberFormat.getInstance() as DecimalFormat).apply {
            decimalFormatSymbols = decimalFormatSymbols.apply {
                groupingSeparator = '.'
            }
            applyPattern("###,##0")
        }
    }
}
