package accountcalls

import app.payments.UserApiService
import app.user.api.UserApi
import com.norrivia.user.data.rest.model.requests.CloseAccountRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The account request [kind] 24: closes the account as the CloseAccountRequest [body] asks. */
class AccountCall(val owner: UserApiService, val kind: Int, val body: Any) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = api.closeAccount("api/v1", body as CloseAccountRequest)
}
