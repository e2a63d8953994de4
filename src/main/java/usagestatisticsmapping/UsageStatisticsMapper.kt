package usagestatisticsmapping

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di2.DefinitionFactory), which build it.
class UsageStatisticsMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
