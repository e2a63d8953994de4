package syvodor.mapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The reopen screen's password input label, localized through the base mapper. */
class PasswordInputMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
