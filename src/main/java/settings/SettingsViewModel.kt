package settings

/** The settings screen's view model, as LazyViewModelResolver asks the Koin scope for it. */
class SettingsViewModel
