package resource.cache

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory4 builds it, DefinitionFactory hands it to FenreNiaViewModel as its snackbar mapper).
class BetHistoryFormatter(localizationManager: TextFormatter, mode: Int) : BaseUiMapper(localizationManager, mode)
