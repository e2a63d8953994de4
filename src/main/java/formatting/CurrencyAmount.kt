package formatting

import java.text.NumberFormat

/** The amount in the number format, followed by the currency (as util.MoneyFormatting writes money). */
fun formatCurrencyAmount(amount: Double, numberFormat: NumberFormat, currency: String): String =
    numberFormat.format(amount) + " " + currency
