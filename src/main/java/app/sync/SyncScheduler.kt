package app.sync

/** Named only by the Koin definitions (app.coroutines.ModuleConfigurer, built by app.di6.ModuleLambda 27). */
class SyncScheduler
