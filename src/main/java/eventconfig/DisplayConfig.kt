package eventconfig

import java.text.NumberFormat

/**
 * How the app bar shows money: the number format and the currency.
 */
data class DisplayConfig(
    val numberFormat: NumberFormat?,
    val currency: String?,
)
