package network

import app.payments.UserApiService
import io.reactivex.rxjava3.core.Single

/** The REST managers' shared call handling: a call's response envelope unwrapped to its body. */
object BaseRestManager {

    @JvmStatic
    fun prepareCall(call: Single<*>) = UserApiService.mapResponseBody(call)
}
