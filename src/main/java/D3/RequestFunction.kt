package D3

import app.payments.UserApiService
import app.user.api.UserApi
import app.user.session.UserCredentials
import com.norrivia.user.data.model.UserRegistrationData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import user.notice.SeonData

/**
 * The user API request [kind] names; 17 registers the player with [credentials]: the body is the
 * service's tracking parameters plus the test e-mail flag, the SEON session and the device id,
 * sent with the login cookie.
 */
class RequestFunction(
    val owner: UserApiService,
    val credentials: UserCredentials,
    val testEmail: Boolean?,
    val seonData: SeonData,
    val deviceId: String?,
    val kind: Int
) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> {
        val data = UserRegistrationData(username = credentials.username, password = credentials.password)
        val body = UserApiService.buildTrackingParams(owner, data)
        body.addProperty("testEmail", testEmail)
        body.addProperty("seonSession", seonData.session)
        body.addProperty("seonSessionId", seonData.sessionId)
        body.addProperty("deviceId", deviceId)
        return api.register("api/v1", body, owner.userApiInterceptor.buildCookieHeader())
    }
}
