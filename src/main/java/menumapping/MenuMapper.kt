package menumapping

import app.settings.language.SettingsLanguageMapper

/** The menu's language list mapper: the Koin definitions (app.di2.DefinitionFactory kind 5) build it under this name. */
typealias MenuMapper = SettingsLanguageMapper
