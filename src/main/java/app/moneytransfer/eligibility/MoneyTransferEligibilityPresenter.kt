package app.moneytransfer.eligibility

import app.featureflags3.ConfigProvider
import app.maps.MapsSupport
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import kotlinx.coroutines.rx3.asObservable
import logging.Log2
import money.transfer3.CannotTransferDialogMapper
import scheduling.Schedulers
import scheduling.ui.UiSchedulers

class MoneyTransferEligibilityPresenter(
    private val configProvider: ConfigProvider,
    private val mapper: CannotTransferDialogMapper,
    private val argsData: MoneyTransferEligibilityDialogArgsData,
) : InteractorPresenter<MoneyTransferEligibilityDialog>(), FragmentCallbacks {

    // Maps each configuration emission to the dialog state and shows it on the view
    override fun observeConfig() {
        // An error is logged and ends the subscription, so no later config emissions reach the
        // view.
        val disposable = configProvider.firstFlow.asObservable()
            .subscribeOn(Schedulers.background)
            .map { config -> mapper.map(config, argsData) }
            .observeOn(UiSchedulers.main())
            .subscribe(view::showState, { throwable -> Log2.instance.error(throwable) })
        MapsSupport.plusAssign(disposables, disposable)
    }
}
