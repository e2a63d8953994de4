package app.di.definitions

/**
 * A Koin type app.coroutines.ModuleConfigurer 24 declares (app.di8.ServiceFactory 4 serves it); named only there.
 */
interface StorageDefinition
