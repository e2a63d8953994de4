package simpledialog

import app.clicklisteners.UiStateCallable
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import errorhandling.LoggingErrorConsumer
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.ktor.client.plugins.logging.Logging
import mappers.CroatiaKycStrings
import presentation.ViewWrapper
import rxutils.addDisposable
import schedulers.AppSchedulers

class SimpleDialogPresenter(val mapper: CroatiaKycStrings) : InteractorPresenter<Any>(), FragmentCallbacks {
    override fun subscribe5() {
        // The UI state is delivered on AppSchedulers.defaultScheduler.
        val observable = s0_2(2, UiStateCallable(28, this)).observeOn(AppSchedulers.defaultScheduler)
        val observer = v0_2(
            ViewWrapper(29, getView() as SimpleDialogFragment),
            4,
            LoggingErrorConsumer(Logging.logger, 27)
        )
        observable.subscribe(observer)
        // Tracked with the other subscriptions so it is disposed along with them.
        addDisposable(subscriptions, observer)
    }
}
