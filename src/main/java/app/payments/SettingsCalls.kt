/*
 * Uses two strings and a fixed selector to build either a password change or a player settings
 * update under "api/v1", as an RxJava Function from UserApi to Single.
 */
package app.payments

import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import com.norrivia.user.data.rest.model.requests.ChangePasswordBodyRequest
import com.norrivia.user.data.rest.model.requests.PlayerSettingsBodyRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SettingsCalls(val owner: UserApiService, val currentValue: String, val newValue: String, val selector: Int) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = when (selector) {
        0 -> {
            (owner.config as UserDataConfig).pathSubConfig
            // newValue fills both the second and the third field of the request, so only one new
            // value is taken.
            api.updatePassword("api/v1", ChangePasswordBodyRequest(currentValue, newValue, newValue))
        }
        else -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.setPlayerSettings("api/v1", PlayerSettingsBodyRequest(currentValue, newValue))
        }
    }
}
