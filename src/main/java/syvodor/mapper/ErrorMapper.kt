package syvodor.mapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The reopen screen's error texts, localized through the base mapper. */
class ErrorMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
