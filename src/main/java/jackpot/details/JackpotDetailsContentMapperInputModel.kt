/*
 * Bundles the money format, currency, image URL settings, selected tab, optional countdown state
 * and provider response used to map jackpot details content.
 */
package jackpot.details

import common.result.BingoProvider
import jackpot.model.PotsDropCountdownState
import java.text.NumberFormat

data class JackpotDetailsContentMapperInputModel(
    val moneyFormat: NumberFormat,
    val currency: String,
    val imageBaseUrl: String,
    val imageFormat: String,
    val selectedTabIndex: Int,
    val potsDropCountdownState: PotsDropCountdownState?,
    val contentResponse: BingoProvider<*>
)
