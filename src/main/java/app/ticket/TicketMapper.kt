package app.ticket

import app.amount.AmountMapper

/** Maps a ticket's amount through amountMapper. */
class TicketMapper(val amountMapper: AmountMapper)
