package app.ticket

import java.text.NumberFormat

/** A ticket's amount to map, with the number format, decimals and currency to show it in. */
data class TicketMapperInput(
    val ticket: Ticket?,
    val decimals: Int,
    val numberFormat: NumberFormat,
    val currency: String?,
) {
    data class Ticket(val id: Long?, val name: String?, val amount: Double?)
}
