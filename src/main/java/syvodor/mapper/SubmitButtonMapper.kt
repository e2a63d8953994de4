package syvodor.mapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The reopen screen's submit button text, localized through the base mapper. */
class SubmitButtonMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
