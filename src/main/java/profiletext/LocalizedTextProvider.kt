package profiletext

import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory), which hand it to the profile interactor.
class LocalizedTextProvider(val localizationManager: TextFormatter)
