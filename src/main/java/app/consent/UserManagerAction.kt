package app.consent

import app.payments.UserApiService
import app.payments.UserCalls
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * The user manager's request completables, built when subscribed: [kind] 9 sends the SMS code to the player's phone
 * again (the phone verification's resend).
 */
class UserManagerAction(val kind: Int, val userManager: UserManager) : Supplier<CompletableSource> {

    override fun get(): CompletableSource {
        // Kind 9 is the one kind callers build.
        val restManager = (userManager as UserRepository).userRestManager
        return UserApiService.completeResponse(restManager.getApi().flatMap(UserCalls(restManager, 0)))
    }
}
