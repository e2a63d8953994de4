package app.zalrezo

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionDispatcher2), which build it.
class LocalizationAwareRepository(localizationManager: TextFormatter, mode: Int) : BaseUiMapper(localizationManager, mode)
