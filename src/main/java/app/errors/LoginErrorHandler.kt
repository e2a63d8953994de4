package app.errors

import app.lambda.RegistrationPresenter
import io.reactivex.rxjava3.functions.Consumer
import logging.Log2

/**
 * A failed login. Kind 2: the registration's automatic login (RegistrationPresenter.onViewDestroyed) is logged and
 * reported as a login error, as the login screens report theirs.
 */
class LoginErrorHandler(val kind: Int, val presenter: RegistrationPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log2.e(error)
        if (kind == 2) {
            presenter.analyticsEventLogger.logLoginError(error, false, null, null)
        }
    }
}
