package search2

import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import localization3.TextFormatter

/**
 * Mode is always 1 here; SearchHeaderMapper takes it from the caller.
 */
internal class SearchErrorMapper(
    localizationManager: TextFormatter,
    private val errorMapper: IxvaZoErrorMapper,
) : BaseUiMapper(localizationManager, 1)
