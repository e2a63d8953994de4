package prisatia.hub

import app.prisatia.PrisatiaMapper
import base.list.BaseUiMapper
import localization.LocalizationManager

/**
 * Takes the prisatia mapper and the error mapper holder as its collaborators.
 */
class PrisatiaHubContentMapper(
    localizationManager: LocalizationManager,
    val prisatiaMapper: PrisatiaMapper,
    val errorMapper: PrisatiaErrorMapperHolder,
) : BaseUiMapper(localizationManager, 0)
