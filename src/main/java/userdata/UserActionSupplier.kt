package userdata

import app.consent.UserRepository
import app.payments.UserApiService
import com.norrivia.user.data.rest.model.requests.PopupMessageActionBodyRequest
import io.reactivex.rxjava3.functions.Supplier

/**
 * A user request made when it is subscribed to, on [repository]: [kind] 0 sends the action [argument]
 * names (a message button's action id) and completes when the server accepts it; 2 gives the stored
 * account, whose credentials the password change then saves with the new password ([argument]).
 */
class UserActionSupplier(
    val repository: UserRepository,
    val argument: String,
    val kind: Int,
) : Supplier<Any> {

    override fun get(): Any = when (kind) {
        0 -> UserApiService.completeResponse(
            repository.userRestManager.getApi().flatMap { api ->
                api.messageAction("api/v1", PopupMessageActionBodyRequest(argument))
            },
        )
        else -> repository.accountManager.getAccountSingle()
    }
}
