package socialargs

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Localizes the texts of the social placeholder screen (toolbar title and empty-screen texts).
 */
class SolraVioArgsMapper(
    localizationManager: TextFormatter,
    mapperKindData: Int,
) : BaseUiMapper(localizationManager, mapperKindData)
