package app.di.theme

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the theme module (app.coroutines.ModuleConfigurer 15) includes; no file names a definition of
 * its own for it.
 */
object ThemeDefinition {
    val module: Module = module { }
}
