package bingo.model

import com.norrivia.casino.domain.bingo.model.BingoType

/** One bingo room as the app holds it; [timeLeft] is the milliseconds until the room expires. */
data class BingoGame(
    val id: String,
    val code: String,
    val isEnabled: Boolean,
    val type: BingoType?,
    val description: String,
    val price: Double?,
    val timeLeft: Long?,
    val ticketNumbers: List<Int>?,
    val callNumbers: List<Int>?,
    val maxTickets: Int?,
    val prize: BingoAmount?,
    val logoUrl: String?,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
)
