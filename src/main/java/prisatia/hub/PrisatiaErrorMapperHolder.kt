package prisatia.hub

import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import localization.LocalizationManager

/**
 * Holds the gaming offer error mapper; PrisatiaHubContentMapper takes this type as its error
 * mapper.
 */
class PrisatiaErrorMapperHolder(
    localizationManager: LocalizationManager,
    val errorMapper: IxvaZoErrorMapper,
) : BaseUiMapper(localizationManager, 1)
