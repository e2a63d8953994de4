package app.router

/**
 * A Koin type app.coroutines.ModuleConfigurer 27 declares (app.di8.ServiceFactory 7 serves it); named only there.
 */
interface AppRouter
