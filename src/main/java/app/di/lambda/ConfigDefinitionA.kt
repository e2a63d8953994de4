package app.di.lambda

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the browser filter navigator's module (app.coroutines.ModuleConfigurer 14) includes; no file
 * names a definition of its own for it.
 */
object ConfigDefinitionA {
    val module: Module = module { }
}
