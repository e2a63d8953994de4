package app.casino.launchgame

import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import app.casino.ixvazo.IxvaZoErrorUiState
import localization3.TextFormatter

/**
 * Passes a fixed 1 as the base mapper's errorParser argument.
 */
class LaunchGameErrorMapper(
    localizationManager: TextFormatter,
    private val errorMapper: IxvaZoErrorMapper
) : BaseUiMapper(localizationManager, 1)
{
    /** The error the launch game screen shows when a game does not launch: the offer's error. */
    fun map(): IxvaZoErrorUiState = errorMapper.toOfferErrorState(Unit)
}
