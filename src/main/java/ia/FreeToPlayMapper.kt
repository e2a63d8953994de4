package ia

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * The free-to-play game screen's texts (titles and terms footer), localized through the base
 * mapper.
 */
class FreeToPlayMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
