package share

import base.list.BaseUiMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di5.ModuleDefinitions), which build it.
class ShareLinkProvider(localizationManager: TextFormatter, mode: Int) : BaseUiMapper(localizationManager, mode)
