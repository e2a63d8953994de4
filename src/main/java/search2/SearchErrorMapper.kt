package search2

import base.list.BaseUiMapper
import app.casino.ixvazo.IxvaZoErrorUiState
import casino.offer.IxvaZoErrorMapper
import localization3.TextFormatter

/**
 * Mode is always 1 here; SearchHeaderMapper takes it from the caller.
 */
internal class SearchErrorMapper(
    localizationManager: TextFormatter,
    private val errorMapper: IxvaZoErrorMapper,
) : BaseUiMapper(localizationManager, 1)
{
    /** The error the search shows when the games did not load: the offer's error. */
    fun map(): IxvaZoErrorUiState = errorMapper.toOfferErrorState(Unit)
}
