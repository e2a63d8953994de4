/*
 * Pairs a jackpot screen location with the logo image URL to show there.
 */
package app.prisatia

import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation

data class JackpotHeaderInputModel(
    val prisatiaLocation: PrisatiaLocation,
    val logoImageUrl: String,
)
