package peltetro

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory3), which build it.
class PelteTroStrings(localizationManager: TextFormatter, mode: Int) : BaseUiMapper(localizationManager, mode)
