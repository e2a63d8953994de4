package app.sync.worker

/**
 * A Koin type app.coroutines.ModuleConfigurer 25 declares (app.di8.ServiceFactory 6 serves it); named only there.
 */
interface SyncWorker
