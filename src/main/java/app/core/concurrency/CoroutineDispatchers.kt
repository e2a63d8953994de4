package app.core.concurrency

/** Named only by the Koin definitions (app.di5.ModuleDefinitions, app.coroutines.ModuleConfigurer), which register it and hand it on. */
class CoroutineDispatchers
