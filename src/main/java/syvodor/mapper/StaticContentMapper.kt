package syvodor.mapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The reopen screen's title, description and action texts, localized through the base mapper. */
class StaticContentMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
