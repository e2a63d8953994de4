package ralteto

import app.config.PromoRulesSource
import interactor.RegistrationService
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle
import sport.tab.SportTabMapperInputData

/**
 * The sport-app lander's interactor: each app config the promo rules give, with whether the store has the app (the
 * store provider StorePresenter reads too).
 */
class RalteToInteractor(
    private val appMigrationConfigProvider: PromoRulesSource,
    private val storeProvider: ProfileRepository,
) : RegistrationService {

    override fun observeRalteTo(): Observable<SportTabMapperInputData> =
        appMigrationConfigProvider.configFlow.asObservable().concatMapSingle { config ->
            rxSingle { SportTabMapperInputData(config, storeProvider.hasGamesApp(null)) }
        }
}
