package feature

import org.koin.core.module.Module

/** The feature modules (modules.AppModules lists them first): the screens' module of featuredi. */
object FeatureModule {
    val module: Module
        get() = featuredi.featureModule
}
