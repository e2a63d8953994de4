package syvodor.mapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The reopen screen's email input label, localized through the base mapper. */
class EmailInputMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
