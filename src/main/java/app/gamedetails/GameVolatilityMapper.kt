/*
 * Turns an optional volatility score into a volatility UI state with a localized label, or into
 * null when there is no score, so there is nothing to show.
 */
package app.gamedetails

import app.casino.gamemodel.VolatilityUiState
import base.list.BaseUiMapper
import localization3.TextFormatter

class GameVolatilityMapper(
    textFormatter: TextFormatter,
    variant: Int,
) : BaseUiMapper(textFormatter, variant) {

    fun map(input: GameVolatilityMapperInputModel) =
        input.volatilityScore?.let {
            VolatilityUiState(
                label = formatString("games.gamedetails.volatility"),
                score = it,
            )
        }
}
