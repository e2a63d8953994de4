/*
 * Chooses one of four history or transaction requests under "api/v1" by a fixed selector, as an
 * RxJava Function from UserApi to Single.
 */
package app.payments

import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PagedCalls(val owner: UserApiService, val first: Int, val second: Int, val selector: Int) : Function<UserApi, Single<*>> {

    override fun apply(api: UserApi): Single<*> = when (selector) {
        0 -> {
            (owner.config as UserDataConfig).pathSubConfig
            // first and second are passed through unchanged, in this order, to every request.
            api.getBetsHistory("api/v1", first, second)
        }
        1 -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.getGameHistory("api/v1", first, second)
        }
        2 -> {
            (owner.config as UserDataConfig).pathSubConfig
            api.getVirtualGamesHistory("api/v1", first, second)
        }
        else -> {
            (owner.config as UserDataConfig).pathSubConfig
            // Selector 3, or any value outside 0 to 2 such as -1, lands here.
            api.getPlayerTransactions("api/v1", first, second)
        }
    }
}
