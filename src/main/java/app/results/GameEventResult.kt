package app.results

import app.lambda.RegistrationPresenter
import app.user.session.UserSession
import io.reactivex.rxjava3.functions.Consumer

/**
 * A login's result. Kind 1: the registration's automatic login (RegistrationPresenter.onViewDestroyed) succeeded and
 * is reported as a login success, as the login screens report theirs.
 */
class GameEventResult(val kind: Int, val presenter: RegistrationPresenter) : Consumer<UserSession> {
    override fun accept(session: UserSession) {
        if (kind == 1) {
            presenter.analyticsEventLogger.logLoginSuccess(session.accountId, false, null, null)
        }
    }
}
