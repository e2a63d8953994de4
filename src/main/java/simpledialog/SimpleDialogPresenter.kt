package simpledialog

import app.clicklisteners.UiStateCallable
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.logging.ErrorLogger
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import logging.Log2
import kyc.CroatiaKycStrings
import presentation.ViewWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver

class SimpleDialogPresenter(val mapper: CroatiaKycStrings) : InteractorPresenter<Any>(), FragmentCallbacks {
    override fun onFirstResume() {
        // The UI state is delivered on the main thread, where the dialog's views are set.
        val observable = s0_2(2, UiStateCallable(28, this)).observeOn(AndroidSchedulers.mainThread())
        val observer = v0_2(
            ViewWrapper(29, getView() as SimpleDialogFragment),
            4,
            ErrorLogger(Log2.logger, 27)
        )
        // v0_2 is declared as a SingleObserver of Any; the cast lets it take this Single of Any?.
        @Suppress("UNCHECKED_CAST")
        observable.subscribe(observer as SingleObserver<Any?>)
        // Tracked with the other subscriptions so it is disposed along with them.
        disposables.add(observer)
    }
}
