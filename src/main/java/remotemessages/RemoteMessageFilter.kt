package remotemessages

import filters.EventFilter
import app.user.session.UserSession

/**
 * Passes only logged-in sessions; every item must be a UserSession or the cast throws.
 */
object RemoteMessageFilter : EventFilter {
    override fun test(item: Any?): Boolean {
        return (item as UserSession).isLoggedIn()
    }
}
