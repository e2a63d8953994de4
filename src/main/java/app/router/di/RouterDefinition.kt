package app.router.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the router module (app.coroutines.ModuleConfigurer 27) includes; no file names a definition
 * of its own for it.
 */
object RouterDefinition {
    val module: Module = module { }
}
