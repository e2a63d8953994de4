package localization4

import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory2), which build it and hand it to the account unlock view model.
class LocalizationManagerHolder(val localizationManager: TextFormatter)
