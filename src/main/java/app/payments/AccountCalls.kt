/*
 * Doubles as an RxJava Consumer of LoginResponse and a Function from UserApi to Single, with a
 * fixed selector choosing the behaviour. accept stores the login token as the interceptor cookie,
 * and apply issues one of four account requests under "api/v1".
 */
package app.payments

import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import com.norrivia.user.data.rest.model.LoginResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class AccountCalls(val owner: UserApiService, val selector: Int) : io.reactivex.rxjava3.functions.Consumer<LoginResponse>, Function<UserApi, Single<*>> {

    override fun accept(response: LoginResponse) {
        when (selector) {
            // Every selector value stores response.token the same way, so later calls through
            // owner.userApiInterceptor carry it.
            0 -> owner.userApiInterceptor.cookieValue = response.token
            else -> owner.userApiInterceptor.cookieValue = response.token
        }
    }

    override fun apply(api: UserApi): Single<*> {
        // Selectors 1 to 3 each pick a request; any other value, such as 0 or 7, gets the player
        // promotions list.
        return when (selector) {
            1 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.checkWithdrawalEligibility("api/v1")
            }
            2 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.getClubs("api/v1")
            }
            3 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.getBetEligibility("api/v1")
            }
            else -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.getListOfPlayerPromotions("api/v1")
            }
        }
    }
}
