package settingslist

// Named only by the Koin definitions (app.koin.ModuleSetupLambda), which register it.
interface SettingsMapper
