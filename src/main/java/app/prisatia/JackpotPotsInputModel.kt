/*
 * Input for JackpotTitlePresenter.mapToUiState. A null countdown state leaves every timed pot
 * without a time string.
 */
package app.prisatia

import jackpotmodel.JackpotPotUiModel
import jackpot.model.PotsDropCountdownState
import java.text.NumberFormat

data class JackpotPotsInputModel(
    val pots: List<JackpotPotUiModel>,
    val moneyFormat: NumberFormat,
    val currency: String,
    val potsDropCountdownState: PotsDropCountdownState?,
)
