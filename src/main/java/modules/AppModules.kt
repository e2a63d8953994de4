/*
 * Combines the feature module with an empty inline module into the default Koin list.
 */
package modules

import feature.FeatureModule
import org.koin.core.module.Module
import org.koin.core.module.plus
import org.koin.dsl.module

object AppModules {

    val defaultModules: List<Module> = FeatureModule.module + module {
    }
}
