package activationdata

import app.consent.UserManager
import app.payments.ActivationCalls
import app.payments.UserApiService
import io.reactivex.rxjava3.core.Single

/**
 * The account activation the activation link starts (MultiTypeHolder kind 9): the user's stream
 * it waits on, and the activation call with the link's code.
 */
class ActivationInteractor(
    val userRepository: UserManager,
    private val userApiService: UserApiService,
) {

    /** Activates the account with [code]; emits the server's login answer, unwrapped. */
    fun activate(code: String): Single<Any> =
        UserApiService.mapResponseBody(
            userApiService.getApi().flatMap(ActivationCalls(userApiService, code, 0))
        ).map { it as Any }
}
