package localization.holder

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Holds the text formatter for classes that only need a key's localized text.
 */
class LocalizationManagerOwner(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
