/*
 * Pairs one JackpotDetails with a BingoProvider of any type argument.
 */
package jackpot.model

import common.result.BingoProvider
import jackpot.domain.JackpotDetails

data class JackpotContentWrapper(
	val jackpot: JackpotDetails,
	val gamesResponse: BingoProvider<*>
)
