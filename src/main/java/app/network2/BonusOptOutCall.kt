package app.network2

import app.user.api.UserApi
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The user request ConsentActionSupplier's kind 7 sends with its code ([kind] 6, the only one): it opts out of the
 * bonus of that code, the counterpart of kind 4's bonusOptIn, and the server answers with no data. The body carries
 * the code under the name bonusOptIn's body gives it.
 */
fun BaseRegistrationPresenter(code: String, kind: Int): Function<UserApi, Single<*>> =
    Function { api -> api.bonusOptOut("api/v1", JsonObject().apply { addProperty("bonusCode", code) }) }
