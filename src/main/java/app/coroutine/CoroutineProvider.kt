package app.coroutine

/** Named only by the Koin definitions (app.coroutines.ModuleConfigurer, built by app.di6.ModuleLambda 23). */
class CoroutineProvider : DispatcherScope
