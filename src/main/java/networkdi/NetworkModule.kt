package networkdi

import app.maps.MapsSupport
import org.koin.core.module.Module
import org.koin.dsl.module
import app.config2.NetworkPolicyHolder
import app.config2.RetryPolicyHolder
import app.coroutines.ModuleConfigurer

/**
 * The network layer's definitions, loaded by the app's Koin start (ActionLambda case 25): the module
 * blocks that declare the HTTP services, REST cache, API client factory, and the network and retry policy
 * modules (the browser filter navigator, theme and error reporting set-up).
 */
val networkModule: Module = module {
    includes(
        // The REST cache, sync scheduling, validation, advertising id, API client factory and metrics.
        MapsSupport.buildModule(ModuleConfigurer(19)),
        // The service, storage and network definitions.
        MapsSupport.buildModule(ModuleConfigurer(24)),
        NetworkPolicyHolder.module,
        RetryPolicyHolder.module,
    )
}
