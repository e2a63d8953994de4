package app.remotemessage

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory4), which build it, and by BonusUiMapper, which holds it.
class BonusCompletedUiMapper(localizationManager: TextFormatter, mode: Int) : BaseUiMapper(localizationManager, mode)
