package appconfig

// Named only by the Koin definitions (app.di5.ModuleDefinitions), which register it.
class ConfigLoader
