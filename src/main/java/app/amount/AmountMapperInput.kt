package app.amount

import java.text.NumberFormat

/** An amount to show, with the id and name of what it belongs to, its format and currency. */
data class AmountMapperInput(
    val id: String?,
    val name: String?,
    val decimals: Int,
    val numberFormat: NumberFormat,
    val amount: Double?,
    val currency: String?,
)
