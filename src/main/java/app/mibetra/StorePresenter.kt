package app.mibetra

import com.norrivia.games.navigator.SportAppScreenType
import functions.PresenterFunction
import io.reactivex.rxjava3.internal.operators.observable.W_2
import kotlinx.coroutines.rx3.d_2
import migration.AppMigrationConfigProvider
import migrationconfig.AppMigrationConfigProviderImpl
import presentation.BasePresenter
import store.StoreProvider
import storemapping.StoreMapper
import app.navigation4.ActionData
import uievents.BackEvent
import uievents.NavigationEvent

class StorePresenter(
    val mapper: StoreMapper,
    val appMigrationConfigProvider: AppMigrationConfigProvider,
    val storeProvider: StoreProvider
) : BasePresenter(), ClickHandler {

    /**
     * Config updates are observed on the background scheduler, mapped, and rendered through
     * ActionLambda kind 0.
     */
    override fun onInit() {
        val configObservable = d_2.b((appMigrationConfigProvider as AppMigrationConfigProviderImpl).configFlow)
            .o(schedulers.backgroundScheduler)
        val mapped = W_2(configObservable, PresenterFunction(7, this), 0)
        subscribe(applyLifecycle(mapped), ActionLambda(0, this))
    }

    override fun handleAction(actionData: ActionData) {
        // Any other action type throws here, before super.handleAction runs.
        actionData as OpenStoreAction
        super.handleAction(actionData)
        when (actionData) {
            is OpenStoreAction -> {
                // The store page event is emitted before BackEvent.
                emitEvent(NavigationEvent(screenType = SportAppScreenType.STORE_PAGE))
                emitEvent(BackEvent)
            }
        }
    }
}
