package app.di.sync

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module that the sync worker's module (app.coroutines.ModuleConfigurer 25) includes; no file names a
 * definition of its own for it.
 */
object SyncDefinition {
    val module: Module = module { }
}
