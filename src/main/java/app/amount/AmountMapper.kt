package app.amount

/** Formats an amount with its number format, decimals and currency, e.g. "12.50 EUR". */
class AmountMapper {
    fun mapAmount(input: AmountMapperInput): String? {
        val amount = input.amount ?: return null
        val format = input.numberFormat.clone() as java.text.NumberFormat
        format.minimumFractionDigits = input.decimals
        format.maximumFractionDigits = input.decimals
        return listOfNotNull(format.format(amount), input.currency).joinToString(" ")
    }
}
