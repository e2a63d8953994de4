package registration.text

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory4), which build it.
class ErrorMessageFormatter(localizationManager: TextFormatter, mode: Int) : BaseUiMapper(localizationManager, mode)
