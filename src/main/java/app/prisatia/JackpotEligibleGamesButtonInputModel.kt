/*
 * Pairs a jackpot screen location with a count of eligible games as one mapper input.
 */
package app.prisatia

import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation

data class JackpotEligibleGamesButtonInputModel(
    val prisatiaLocation: PrisatiaLocation,
    val eligibleGamesCount: Int,
)
