package userapi

import app.featureflags3.UserDataConfig
import app.payments.UserApiService
import app.user.api.UserApi
import com.google.gson.JsonObject
import com.norrivia.user.data.rest.model.requests.SendPlayerLoginNotificationBodyRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The user requests without input that RequestSupplier sends: selector 2 the login notification, 4 the log-out,
 * any other (6) the FICA questionnaire, whose answer RequestSupplier only completes on; ConditionalRequestSupplier's
 * selector 3 is the player-bonuses response (as UserCalls 3).
 */
class ApiRequestFunction(val owner: UserApiService, val selector: Int) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = when (selector) {
        2 -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.sendPlayerLoginNotification("api/v1", SendPlayerLoginNotificationBodyRequest())
        }
        3 -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.getPlayerBonuses("api/v1", true)
        }
        4 -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.logOut("api/v1", emptyMap(), JsonObject())
        }
        else -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.ficaQuestionnaire("api/v1")
        }
    }
}
