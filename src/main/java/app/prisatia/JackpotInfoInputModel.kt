/*
 * Carries a jackpot screen location, the provider name and the pot models as one mapper input.
 */
package app.prisatia

import jackpotmodel.JackpotPotUiModel
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation

data class JackpotInfoInputModel(
    val prisatiaLocation: PrisatiaLocation,
    val providerName: String,
    val pots: List<JackpotPotUiModel>,
)
