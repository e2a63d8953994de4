package datadi

import app.maps.MapsSupport
import org.koin.core.module.Module
import org.koin.dsl.module
import app.coroutines.ModuleConfigurer
import app.functions.CaseFunction
import app.ui.handlers.ReducerFunction
import app.version.dialog.DispatchingFunction

/**
 * The data layer's definitions, loaded by the app's Koin start (ActionLambda case 25) after appModule:
 * the module blocks that declare repositories, data sources, preference stores and caches.
 */
val dataModule: Module = module {
    includes(
        // Preferences, config and feature-flag repositories, flag cache and sync.
        MapsSupport.buildModule(CaseFunction(18)),
        // The core repository (with the shared state module it includes).
        MapsSupport.buildModule(DispatchingFunction(14)),
        // The banner repository and its remote source.
        MapsSupport.buildModule(DispatchingFunction(16)),
        // The app version provider and the paged list repository.
        MapsSupport.buildModule(DispatchingFunction(17)),
        // The config repository and the lazily built repositories.
        MapsSupport.buildModule(ModuleConfigurer(18)),
        // The database, the metrics cache and upload, the analytics sink and trackers.
        MapsSupport.buildModule(ModuleConfigurer(23)),
        // The remote config sources, fetcher, repository and accessor.
        MapsSupport.buildModule(ReducerFunction(7)),
        MapsSupport.buildModule(ReducerFunction(19)),
        // The app settings module: its included modules, AppModule and the country config holder.
        MapsSupport.buildModule(ModuleConfigurer(29)),
    )
}
