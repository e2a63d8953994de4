package user

import app.consent.UserRepository
import com.norrivia.user.data.model.UserData
import io.reactivex.rxjava3.functions.Consumer
import userstate.updateUser

/**
 * Kind 12 (the privacy settings save): the held session gets the stored user data, and its observers see it.
 */
class UserManagerConsumer(
    private val userManager: UserRepository,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            12 -> userManager.loginEvents.updateUser(userData = value as UserData)
            else -> throw IllegalArgumentException("UserManagerConsumer kind $kind")
        }
    }
}
