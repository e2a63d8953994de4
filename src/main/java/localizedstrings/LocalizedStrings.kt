package localizedstrings

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di.definitions.KoinDefinitions), which build it.
class LocalizedStrings(localizationManager: TextFormatter, mode: Int) : BaseUiMapper(localizationManager, mode)
