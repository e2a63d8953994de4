/*
 * Exposes the inbox presenter's unread-count stream, taken once through J_2.C, as raw counts and
 * as UnreadMessages, and wraps an inbox refresh as a Completable.
 */
package app.integration

import app.remotemessages.UserInboxPresenter
import com.launchdarkly.sdk.android.J_2
import hostapi.CurrencyFormatter
import app.messages.UnreadMessages
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import moduleapi.RegistrationService
import shellapi.ApiHeaderProvider

class UserInboxObservable(val userInboxInteractor: UserInboxPresenter) : ApiHeaderProvider,
    CurrencyFormatter,
    RegistrationService {
    val userInboxObservable = J_2.C(userInboxInteractor.unreadCountSubject)

    override fun observeUnreadMessages(): Observable<UnreadMessages> = userInboxObservable.map { UnreadMessages(it) }

    /**
     * fromAction waits for a subscription before posting, and it posts again for each subscriber.
     */
    override fun refresh(): Completable = Completable.fromAction { userInboxInteractor.postInboxNotification() }

    override val messagesCount: Observable<Int>
        get() = userInboxObservable
}
