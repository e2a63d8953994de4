/*
 * Presenter that, once initialised, observes the promo rules config on the io scheduler and pushes
 * each mapped result into pushState. Each result is mapped by PresenterFunction and then routed
 * through ActionLambda kind 0. Actions reach handleAction directly or through bind, and each one
 * opens the store page followed by a back navigation.
 */
package app.mibetra

import com.norrivia.games.navigator.SportAppScreenType
import functions.PresenterFunction
import io.reactivex.rxjava3.internal.operators.observable.W_2
import kotlinx.coroutines.rx3.d_2
import app.config.PromoRulesSource
import app.effect.RxInteractorViewModel
import app.integration.GamesAppAvailability
import app.localization2.LocalizedResourcesProvider
import app.navigation4.ActionData
import app.navigation4.NavigationEffect

class StorePresenter(
    val mapper: LocalizedResourcesProvider,
    val appMigrationConfigProvider: PromoRulesSource,
    val storeProvider: GamesAppAvailability
) : RxInteractorViewModel<ActionData>(), ClickHandler {

    override fun onInit() {
        val configObservable = d_2.b(appMigrationConfigProvider.configFlow)
            .observeOn(schedulers.io)
        val mapped = W_2(configObservable, PresenterFunction(7, this), 0)
        bindObservable(mapped) { ActionLambda(0, this)(it) }
    }

    override fun bind(actionData: ActionData) = handleAction(actionData)

    override fun handleAction(actionData: ActionData) {
        // The cast throws for any ActionData other than OpenStoreAction, so the when below always
        // takes its only branch.
        actionData as OpenStoreAction
        super.handleAction(actionData)
        when (actionData) {
            is OpenStoreAction -> {
                // The store page event is emitted before the back event.
                emitEvent(NavigationEffect(screenType = SportAppScreenType.STORE_PAGE))
                emitEvent(NavigationEffect.Back)
            }
        }
    }
}
