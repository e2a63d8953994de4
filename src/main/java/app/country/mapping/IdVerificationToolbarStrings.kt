package app.country.mapping

import app.theme3.ThemeResolver
import localization.LocalizationManager

// Built by the Koin definitions (app.di6.DefinitionFactory) for the ID-verification toolbar, whose title is formatted through localizationManager.
class IdVerificationToolbarStrings(val localizationManager: LocalizationManager, resProvider: ThemeResolver)
