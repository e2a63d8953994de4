package com.norrivia.casino.data.bingo.model

import org.joda.time.DateTime

/** A bingo room as the bingo API sends it (every field may be missing); numbers come comma-separated. */
data class ApiBingoGameRoom(
    val id: String?,
    val roomId: String?,
    val name: String?,
    val code: String?,
    val isEnabled: Boolean?,
    val type: ApiBingoType?,
    val description: String?,
    val price: Double?,
    val expiryTime: DateTime?,
    val ticketNumbers: String?,
    val callNumbers: String?,
    val maxTickets: Int?,
    val prize: Prize?,
    val logoUrl: String?,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
) {
    /** The room's prize: its cash amount and bonus, each in its currency. */
    data class Prize(val amount: Double?, val currency: String?, val bonus: Double?, val bonusCurrency: String?)
}
