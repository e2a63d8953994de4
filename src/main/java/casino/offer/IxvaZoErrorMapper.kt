/*
 * Builds the generic offer error UI state from two localized strings; `map` is only a second name
 * that forwards to `toOfferErrorState`.
 */
package casino.offer

import app.casino.ixvazo.IxvaZoErrorUiState
import base.list.BaseUiMapper
import com.norrivia.casino.feature.common.error.model.IxvaZoErrorType
import localization3.TextFormatter

class IxvaZoErrorMapper(
    localizationManager: TextFormatter,
    mode: Int
)  : BaseUiMapper(localizationManager, mode) {

    /**
     * The input is Unit because nothing varies: both texts come from fixed keys through
     * formatString, and the error type is always GENERIC.
     */
    fun toOfferErrorState(
        @Suppress("UNUSED_PARAMETER") input: Unit
    ): IxvaZoErrorUiState {
        return IxvaZoErrorUiState(
            title = formatString("games.offer_error.title"),
            description = formatString("games.offer_error.description"),
            errorType = IxvaZoErrorType.GENERIC
        )
    }

    /** The offer error state, under the name the dice sections mapper calls it by. */
    fun map(input: Unit): IxvaZoErrorUiState = toOfferErrorState(input)
}
