/*
 * apply ignores owner and kind and calls cancelPlayerLimit with "api/v1" and the argument, which
 * must be a CancelPlayerLimitRequest or the cast throws.
 */
package argcalls

import app.payments.UserApiService
import app.user.api.UserApi
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The request [kind] 22: cancels the limit the CancelPlayerLimitRequest [argument] names. */
class ArgumentCall(val owner: UserApiService, val kind: Int, val argument: Any) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = api.cancelPlayerLimit("api/v1", argument as CancelPlayerLimitRequest)
}
