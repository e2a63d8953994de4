package bingoui

import com.norrivia.casino.domain.bingo.model.BingoType
import prize.BingoPrize

/**
 * One bingo game of the list as loaded: its ids, name and ball type, prize tiers, pool, ticket
 * price and players, colour, art, jackpots and start time (ISO text), and whether it is running.
 */
data class BingoGame(
    val id: String,
    val gameId: String,
    val name: String?,
    val type: BingoType?,
    val prizes: List<BingoPrize>?,
    val color: String,
    val isActive: Boolean,
    val prizePool: BingoPrize.Amount?,
    val price: Double?,
    val playerCount: Int?,
    val prisatia: List<BingoPrize>?,
    val logo: String?,
    val image: String?,
    val startTime: String?,
)
