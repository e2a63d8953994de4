package gamblinglimits

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * The gambling limit screen's texts (its buttons' labels).
 */
class PelteTroLimitMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
