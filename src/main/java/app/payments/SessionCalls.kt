/*
 * Picks session info, popup messages or a bonus opt-out under "api/v1" by a fixed selector,
 * returning the chosen Single as an RxJava Function.
 */
package app.payments

import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SessionCalls(val owner: UserApiService, val selector: Int) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = when (selector) {
        0 -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.getSessionInfo("api/v1")
        }
        1 -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.getPopupMessages("api/v1")
        }
        else -> {
            (owner.config as UserDataConfig).pathSubConfig
            // Any selector other than 0 or 1 opts out, sending a new empty JSON object as the
            // body.
            api.bonusOptOut("api/v1", JsonObject())
        }
    }
}
