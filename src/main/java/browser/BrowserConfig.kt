package browser

/** Named only by the inbox screen's scope lookups and the splash Koin module (ModuleConfigurer, app.di6.ModuleLambda 14); resolved from the owner's Koin scope. */
class BrowserConfig
