package app.contact

import app.content.LaunchConfigProvider
import app.dispatch2.DispatchAdapter
import app.compose.MultiTypeHandler
import app.featureflags3.ConfigProvider
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.snackbar2.LogErrorAction
import app.rxutil.DisposableUtils
import io.reactivex.rxjava3.internal.operators.observable.W_2
import pelvalix.LocalizationDependencies
import logging.Log2
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.uithread.UiScheduler
import app.background.BackgroundSchedulers

internal class ContactDialogPresenter(
    private val mapper: LocalizationDependencies,
    private val configProvider: ConfigProvider,
) : InteractorPresenter<Any>(), FragmentCallbacks {

    /**
     * After the first observeOn, work runs on the background scheduler. The view is updated only
     * after the switch to main. Errors are logged, and the subscriber is kept in
     * disposables for disposal with the presenter.
     */
    override fun onViewCreated() {
        val config = kotlinx.coroutines.rx3.d_2.b((configProvider as LaunchConfigProvider).firstFlow)
            .observeOn(BackgroundSchedulers.io)
        val contactInfo = W_2(config, MultiTypeHandler(20, mapper), 0).observeOn(UiScheduler.get())
        val subscriber = LambdaObserver(DispatchAdapter(18, getView()), LogErrorAction(Log2.logger, 2),
            Functions.EMPTY_ACTION, Functions.emptyConsumer())
        contactInfo.subscribe(subscriber)
        DisposableUtils.addTo(disposables, subscriber)
    }
}
