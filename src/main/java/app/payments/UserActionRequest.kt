package app.payments

import app.featureflags3.UserDataConfig
import app.user.api.UserApi
import com.norrivia.user.data.rest.model.requests.ActivateUserBodyRequest
import com.norrivia.user.data.rest.model.requests.PromotionOptInBodyRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A user request that sends [code] (ConsentActionSupplier's kinds 4 and 5): selector 1 opts in to the bonus of that
 * code (WelmeRixActionHandler passes an available bonus's code), any other activates the player with it.
 */
class UserActionRequest(val owner: UserApiService, val code: String, val selector: Int) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = when (selector) {
        1 -> {
            api.bonusOptIn((owner.config as UserDataConfig).pathSubConfig.bonus, PromotionOptInBodyRequest(code))
        }
        else -> {
            api.activatePlayer((owner.config as UserDataConfig).pathSubConfig.user, ActivateUserBodyRequest(code))
        }
    }
}
