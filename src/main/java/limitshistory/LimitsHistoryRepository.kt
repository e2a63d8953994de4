package limitshistory

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory3), which build it.
class LimitsHistoryRepository(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
