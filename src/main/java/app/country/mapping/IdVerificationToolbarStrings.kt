package app.country.mapping

import app.theme3.ThemeResolver
import localization.LocalizationManager

// Named only by the Koin definitions (app.di6.DefinitionFactory), which build it for the ID-verification toolbar.
class IdVerificationToolbarStrings(localizationManager: LocalizationManager, resProvider: ThemeResolver)
