/*
 * Presenter that, once started, turns configuration emissions into eligibility dialog state. It
 * pairs each config with the dialog's arguments, builds the data through the mapper, and hands the
 * result to the dialog's restoreState.
 */
package app.moneytransfer.eligibility

import app.featureflags3.ConfigProvider
import app.maps.MapsSupport
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import kotlinx.coroutines.rx3.asObservable
import logging.Log2
import money.transfer.eligibility.MoneyTransferEligibilityDialogDataWrapper
import money.transfer3.CannotTransferDialogMapper
import schedulers.AppSchedulers
import app.uithread.UiScheduler

class MoneyTransferEligibilityPresenter(
    private val configProvider: ConfigProvider,
    private val mapper: CannotTransferDialogMapper,
    private val argsData: MoneyTransferEligibilityDialogArgsData,
) : InteractorPresenter<MoneyTransferEligibilityDialog>(), FragmentCallbacks {

    // Maps each configuration emission to the dialog state and shows it on the view
    override fun onStart() {
        // The mapping runs on the background scheduler, and results switch to the UI scheduler
        // before the view is touched; errors are logged, not rethrown.
        val disposable = configProvider.firstFlow.asObservable()
            .subscribeOn(AppSchedulers.background)
            .map { config -> mapper.buildDialogData(MoneyTransferEligibilityDialogDataWrapper(argsData, config)) }
            .observeOn(UiScheduler.get())
            .subscribe(view::restoreState, { throwable -> Log2.instance.error(throwable) })
        // Registers the subscription with the presenter's other disposables so it is tracked
        // alongside them.
        MapsSupport.plusAssign(disposables, disposable)
    }
}
