package app.maps

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds the app's Koin modules: each declaration block receives the new module and declares its
 * definitions on it.
 */
object MapsSupport {

    @JvmStatic
    fun buildModule(moduleDeclaration: (Module) -> Any?): Module = module { moduleDeclaration(this) }

    @JvmStatic
    fun createModule(moduleDeclaration: (Module) -> Any?): Module = module { moduleDeclaration(this) }
}
