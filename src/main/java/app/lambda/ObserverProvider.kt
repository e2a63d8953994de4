package app.lambda

import app.ui.handlers.ReducerFunction
import com.norrivia.user.feature.registration.common.models.RegistrationState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * The registration presenter's request hooks. Kind 0, when the identity-provider request ends: the
 * identity-provider loading that onContinue set (ReducerFunction 1) is cleared (ReducerFunction 2).
 * Kind 1, when the registration request is subscribed: it is kept as the presenter's pending request,
 * which pause disposes.
 */
class ObserverProvider(val presenter: RegistrationPresenter, val kind: Int) : Action, Consumer<Disposable> {

    override fun run() {
        presenter.stateRelay.updateState { ReducerFunction(2)(it) as RegistrationState }
    }

    override fun accept(disposable: Disposable) {
        presenter.pendingDisposable = disposable
    }
}
