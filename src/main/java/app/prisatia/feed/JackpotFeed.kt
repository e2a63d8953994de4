package app.prisatia.feed

import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponseState
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.Jackpot

/**
 * A jackpot feed as the jackpot item mapper reads it: the feed's jackpots [prisatia] and the live
 * state of their pots [feedsState], read afresh for each jackpot.
 */
class JackpotFeed(
    val prisatia: List<Jackpot>,
    val feedsState: FeedsState,
) {
    /** The feed's live pot states: [current] gives the latest state [source] holds. */
    class FeedsState(private val source: () -> JackpotFeedResponseState) {
        fun current(): JackpotFeedResponseState = source()
    }
}
