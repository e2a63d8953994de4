package menuinteractors

// Named only by the Koin definitions (app.di2.DefinitionFactory), which register it.
class MenuSettingsInteractor
