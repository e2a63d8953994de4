package app.integration

import app.remotemessages.UserInboxPresenter
import com.launchdarkly.sdk.android.J_2
import hostapi.CurrencyFormatter
import moduleapi.RegistrationService
import shellapi.ApiHeaderProvider

class UserInboxObservable(userInboxInteractor: UserInboxPresenter) : ApiHeaderProvider,
    CurrencyFormatter,
    RegistrationService {
    /**
     * Wraps the interactor's unread-count subject once, when this object is created.
     */
    val userInboxObservable = J_2.C(userInboxInteractor.unreadCountSubject)

    override fun observeUnreadMessages() = userInboxObservable
}
