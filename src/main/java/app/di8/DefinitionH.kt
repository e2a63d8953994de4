package app.di8

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the app settings module (app.coroutines.ModuleConfigurer's last case) includes; no file names
 * a definition of its own for it.
 */
object DefinitionH {
    val module: Module = module { }
}
