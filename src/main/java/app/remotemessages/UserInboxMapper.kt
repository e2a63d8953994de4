package app.remotemessages

import app.user.session.UserSession
import io.reactivex.rxjava3.functions.BiPredicate

/**
 * Login-event comparer of the remote-message feed: two sessions of the same user count as one
 * event, so the feed reacts to a change of user only.
 */
object UserInboxMapper {

    @JvmField
    val USER_ID_COMPARATOR = BiPredicate<UserSession, UserSession> { previous, next -> previous.accountId == next.accountId }
}
