package localecalls

import app.user.api.UserApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The player's bonuses in [locale] from the v3 bonus list (the request UserApiService.getPlayerBonuses sends when the
 * v2 bonus API is on). [flag] is kept as the caller passes it; no caller shows another request under it.
 */
class LocaleCall(val locale: String, val flag: Boolean) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = api.getPlayerBonusesV3(locale)
}
