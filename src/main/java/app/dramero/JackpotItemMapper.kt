/*
 * Builds JackpotDetails for each jackpot in the feed's prisatia and pairs it with the feeds of its
 * matching feed-state entry. runIf gets the builder and whether the jackpot has games, and null
 * results are skipped.
 */
package app.dramero

import conditional.runIf
import app.prisatia.feed.JackpotFeed
import jackpot.domain.JackpotDetails
import app.navigation.DeferredBuilder

class JackpotItemMapper : PushState {
    override fun mapPrisatia(jackpotFeed: JackpotFeed): kotlin.collections.ArrayList<JackpotDetails> {
        val apiPrisatia = jackpotFeed.prisatia

        val list = ArrayList<JackpotDetails>()
        for (apiJackpot in apiPrisatia) {
            val apiJackpotFeedsMap = jackpotFeed.feedsState.current().feeds
            // If there is no matching jackpotId, or no feeds at all, the builder gets null feeds.
            val apiJackpotFeedsState = apiJackpotFeedsMap?.firstOrNull { it.jackpotId == apiJackpot.id }
            val jackpotDetails = runIf(
                apiJackpot.games.isNotEmpty(),
                DeferredBuilder(this, apiJackpot, apiJackpotFeedsState?.feeds, 10)
            ) as JackpotDetails?

            if (jackpotDetails != null) {
                list.add(jackpotDetails)
            }
        }
        return list
    }


}
