package promodi

import app.maps.MapsSupport
import org.koin.core.module.Module
import org.koin.dsl.module
import app.coroutines.ModuleConfigurer
import app.promorewards.TalvoDorCollector
import napoleon.api.BonusesApiClient

/**
 * The promotion definitions beside appModule's, loaded by the app's Koin start (ActionLambda case 25):
 * the module block that includes the promotion and bonus continuations, the available promotions
 * screen and the bundle parameters, with the app module and country config it declares.
 */
val promoModule: Module = module {
    includes(MapsSupport.buildModule(ModuleConfigurer(28)))
    // The promo rewards holder's client (NapoleonPromoRewardsHolder, DefinitionDispatcher2 id 25).
    single<BonusesApiClient> { TalvoDorCollector(get(), get()) }
}
