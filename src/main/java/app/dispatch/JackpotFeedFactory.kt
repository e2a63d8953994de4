package app.dispatch

import common.result.Result2
import jackpot.model.JackpotContentWrapper
import jackpot.model.JackpotFeed

object JackpotFeedFactory {
    /**
     * Bundles the jackpot feed with its games result, without changing either.
     */
    suspend operator fun invoke(jackpotFeed: JackpotFeed, result: Result2): JackpotContentWrapper = 
        JackpotContentWrapper(
            jackpot = jackpotFeed,
            gamesResponse = result
        )
}
