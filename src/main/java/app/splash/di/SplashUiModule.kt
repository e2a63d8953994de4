package app.splash.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the splash providers' module (app.coroutines.ModuleConfigurer 1) includes; no file names a
 * definition of its own for it.
 */
object SplashUiModule {
    val module: Module = module { }
}
