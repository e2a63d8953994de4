/*
 * Maps a fixed selector and one string to a single UserApi request, either activation, player
 * details or promotion opt-in, as an RxJava Function returning the chosen Single.
 */
package app.payments

import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import com.norrivia.user.data.rest.model.requests.ActivateUserBodyRequest
import com.norrivia.user.data.rest.model.requests.PromotionOptIn2BodyRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ActivationCalls(val owner: UserApiService, val code: String, val selector: Int) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> {
        return when (selector) {
            0 -> {
                // This path comes from pathSubConfig.user, not "api/v1"; the cast fails unless
                // owner.config is a UserDataConfig.
                api.activateWithLogin((owner.config as UserDataConfig).pathSubConfig.user, ActivateUserBodyRequest(code))
            }
            1 -> {
                (owner.config as UserDataConfig).pathSubConfig
                api.getPlayerDetails("api/v1", code)
            }
            else -> {
                // Any selector other than 0 or 1 opts in with code, taking the path from
                // pathSubConfig.bonus.
                api.promotionOptIn((owner.config as UserDataConfig).pathSubConfig.bonus, PromotionOptIn2BodyRequest(code))
            }
        }
    }
}
