/*
 * Turns one string value into one of five "api/v1" requests, picked by a fixed selector, as an
 * RxJava Function from UserApi to Single. Four branches wrap value in a request body type, while
 * getAvailableBonuses takes it as a plain argument.
 */
package app.payments

import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import com.norrivia.user.data.rest.model.requests.CancelWithdrawalBodyRequest
import com.norrivia.user.data.rest.model.requests.PopupMessageActionBodyRequest
import com.norrivia.user.data.rest.model.requests.ResetPasswordBodyRequest
import com.norrivia.user.data.rest.model.requests.ValidateSmsCodeBodyRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SecurityCalls(val owner: UserApiService, val value: String, val selector: Int) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> {
        // Each branch first reads pathSubConfig through a cast that fails unless owner.config is a
        // UserDataConfig.
        return when (selector) {
            0 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.cancelWithdrawal("api/v1", CancelWithdrawalBodyRequest(value))
            }
            1 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.getAvailableBonuses("api/v1", value)
            }
            2 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.forgotPassword("api/v1", ResetPasswordBodyRequest(value))
            }
            3 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.messageAction("api/v1", PopupMessageActionBodyRequest(value))
            }
            else -> {
                (owner.config as UserDataConfig).pathSubConfig
                // Selector 4 and any value outside 0 to 3 validate an SMS code, with value as the
                // body.
                api.validateSmsCode("api/v1", ValidateSmsCodeBodyRequest(value))
            }
        }
    }
}
