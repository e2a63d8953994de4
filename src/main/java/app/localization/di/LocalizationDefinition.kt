package app.localization.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the localization module (app.coroutines.ModuleConfigurer 28) includes; no file names a
 * definition of its own for it.
 */
object LocalizationDefinition {
    val module: Module = module { }
}
