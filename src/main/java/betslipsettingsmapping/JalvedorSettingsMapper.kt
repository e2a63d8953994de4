package betslipsettingsmapping

import base.list.BaseUiMapper
import betslipconfig.JalvedorConfig
import localization3.TextFormatter

// Named only by the Koin definitions (app.di2.DefinitionFactory, app.di2.KoinModuleBlock), which build it.
class JalvedorSettingsMapper(localizationManager: TextFormatter, config: JalvedorConfig) : BaseUiMapper(localizationManager)
