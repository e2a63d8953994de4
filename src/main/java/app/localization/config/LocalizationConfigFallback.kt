package app.localization.config

/**
 * A Koin type app.coroutines.ModuleConfigurer 28 declares (app.di8.ServiceFactory 9 serves it); named only there.
 */
interface LocalizationConfigFallback
