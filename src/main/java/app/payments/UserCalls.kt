/*
 * Combines an RxJava Consumer that stores the login token as the interceptor cookie with a
 * Function that issues one of five "api/v1" player requests, both steered by a fixed selector.
 */
package app.payments

import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import com.google.gson.JsonObject
import com.norrivia.user.data.rest.model.LoginResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class UserCalls(val owner: UserApiService, val selector: Int) : io.reactivex.rxjava3.functions.Consumer<LoginResponse>, Function<UserApi, Single<*>> {

    override fun accept(response: LoginResponse) {
        when (selector) {
            // Whatever the selector, response.token becomes owner.userApiInterceptor.cookieValue.
            0 -> owner.userApiInterceptor.cookieValue = response.token
            else -> owner.userApiInterceptor.cookieValue = response.token
        }
    }

    override fun apply(api: UserApi): Single<*> {
        // Only 1 to 4 name a request; 0 and any other value fall through to resendSmsCode, which
        // sends an empty JsonObject body.
        return when (selector) {
            1 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.checkLoginSession("api/v1")
            }
            2 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.getPlayerBalance("api/v1")
            }
            3 -> {
                (owner.config as UserDataConfig).pathSubConfig
                // The boolean argument is fixed at true for every call.
                api.getPlayerBonuses("api/v1", true)
            }
            4 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.getPlayerLimits("api/v1")
            }
            else -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.resendSmsCode("api/v1", JsonObject())
            }
        }
    }
}
