/*
 * Combines jackpot details and a games result into one JackpotContentWrapper, the shape other
 * dispatch classes unpack later.
 */
package app.dispatch

import common.result.BingoProvider
import jackpot.model.JackpotContentWrapper
import jackpot.domain.JackpotDetails

object JackpotFeedFactory {
    suspend operator fun invoke(jackpotFeed: JackpotDetails, result: BingoProvider<*>): JackpotContentWrapper = 
        JackpotContentWrapper(
            jackpot = jackpotFeed,
            gamesResponse = result
        )
}
