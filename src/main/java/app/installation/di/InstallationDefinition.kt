package app.installation.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the installation id module (app.coroutines.ModuleConfigurer 26) includes; no file names a
 * definition of its own for it.
 */
object InstallationDefinition {
    val module: Module = module { }
}
