package jackpot

import jackpot.domain.JackpotDetails

/**
 * The jackpots of one jackpot feed, as mapped for the casino and home sections.
 */
data class JackpotData(
    val prisatia: List<JackpotDetails>,
) {

    companion object {
        /** No jackpots: what the sections hold until the feed sends any. */
        @JvmField
        val EMPTY = JackpotData(emptyList())
    }
}
