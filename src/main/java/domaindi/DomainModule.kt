package domaindi

import app.maps.MapsSupport
import org.koin.core.module.Module
import org.koin.dsl.module
import app.coroutines.ModuleConfigurer
import app.functions.CaseFunction
import deposit.MultiLambda

/**
 * The domain layer's definitions, loaded by the app's Koin start (ActionLambda case 25): the module blocks
 * that declare use cases, session managers and the app's initializers.
 */
val domainModule: Module = module {
    includes(
        // The feature-flag use cases and the analytics event use case.
        MapsSupport.buildModule(CaseFunction(19)),
        // The app initializer, the geolocation config fetcher, the data and repository providers.
        MapsSupport.buildModule(CaseFunction(12)),
        // The installation id sync and the feature-flag states.
        MapsSupport.buildModule(ModuleConfigurer(26)),
        // The session manager under the feature qualifier (the common one is AppModules' common module).
        MapsSupport.buildModule(MultiLambda(8)),
        // The KYC service (also the navigator) and the lotto analytics logger.
        MapsSupport.buildModule(MultiLambda(9)),
    )
}
