/*
 * Bundles a location, currency string, pot models and number format as one mapper input for a
 * total amount.
 */
package app.prisatia

import jackpotmodel.JackpotPotUiModel
import com.norrivia.casino.feature.prisatia.model.PrisatiaLocation
import java.text.NumberFormat

data class JackpotTotalAmountInputModel(
    val prisatiaLocation: PrisatiaLocation,
    val currency: String,
    val pots: List<JackpotPotUiModel>,
    val moneyFormat: NumberFormat,
)
