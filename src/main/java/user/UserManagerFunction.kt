package user

import app.consent.UserRepository
import com.norrivia.user.data.model.UserData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 11 (the privacy settings save): stores the updated user data on the local account, then hands the data on.
 */
class UserManagerFunction(
    private val userManager: UserRepository,
    private val kind: Int,
) : Function<Any, Single<Any>> {

    override fun apply(value: Any): Single<Any> = when (kind) {
        11 -> {
            val data = value as UserData
            userManager.accountManager.saveUserData(data).map { data }
        }
        else -> throw IllegalArgumentException("UserManagerFunction kind $kind")
    }
}
