package app.repo

/** Named only by the Koin definitions (app.coroutines.ModuleConfigurer, built by app.di6.ModuleLambda 21). */
class LazyRepository
