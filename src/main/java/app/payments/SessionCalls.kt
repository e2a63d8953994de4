package app.payments

import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import com.google.gson.i_2
import jr.j_2

class SessionCalls(val owner: UserApiService, val selector: Int) : j_2<UserApi, Any?> {

    override fun apply_2(api: UserApi): Any? = when (selector) {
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
            // Selectors other than 0 and 1 send bonusOptOut with a new i_2 body on each call.
            api.bonusOptOut("api/v1", i_2())
        }
    }
}
