package app.di3

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the analytics and metrics module (app.coroutines.ModuleConfigurer 23) includes; no file names
 * a definition of its own for it.
 */
object DispatcherProvider {
    val module: Module = module { }
}
