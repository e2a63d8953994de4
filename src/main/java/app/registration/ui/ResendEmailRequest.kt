package app.registration.ui

import app.consent.UserRepository
import com.norrivia.user.feature.registration.common.models.ResendEmailButtonState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import registration3.BaseRegistrationPresenter

// The steps of the activation e-mail's resend request as RegistrationActionLambda 3 subscribes it.

/** Sends the activation e-mail to [email] again: the user server's activation e-mail request. */
internal fun UserRepository.resendVerificationEmail(email: String): Completable = sendActivationEmail(email)

/** Kind 2, on subscribe: the resend button waits while the request runs. */
class RegistrationPresenterConsumer(val presenter: BaseRegistrationPresenter, val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        presenter.stateRelay.updateState { it.copy(isEmailRequestLoading = true, emailButtonState = ResendEmailButtonState.CLICKED) }
    }
}

/**
 * Kind 0, when the request ends either way: the request no longer loads. Kind 1, when it succeeds: the e-mail is
 * marked sent and the resend cooldown starts (RegistrationEventHandler 3).
 */
class RegistrationPresenterAction(val presenter: BaseRegistrationPresenter, val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> presenter.stateRelay.updateState { it.copy(isEmailRequestLoading = false) }
            else -> RegistrationEventHandler(presenter, 3).accept(Unit)
        }
    }
}

/** Kind 3, when the request fails: the button can be tapped again (RegistrationEventHandler 2). */
class RegistrationPresenterErrorConsumer(val presenter: BaseRegistrationPresenter, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        RegistrationEventHandler(presenter, 2).accept(error)
    }
}
