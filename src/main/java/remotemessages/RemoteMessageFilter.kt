package remotemessages

import io.reactivex.rxjava3.functions.Predicate
import app.user.session.UserSession

/**
 * Passes only logged-out sessions (the popup closes on logout); every item must be a UserSession or the cast throws.
 */
object RemoteMessageFilter : Predicate<Any> {
    override fun test(item: Any): Boolean {
        return !(item as UserSession).isLoggedIn()
    }
}
