package app.mappers

import app.user.session.UserSession
import casino.CasinoUser
import com.norrivia.user.data.model.BalanceAccountType
import io.reactivex.rxjava3.functions.Function
import user.model.mapping.toBonusTotal

/**
 * Maps each user session to the casino user the casino screens read (UserStateProvider.userIdState, kind 7, the only
 * kind built). A guest session has no token and no ids.
 */
class IndexedMapper(val kind: Int, provider: Any) : Function<UserSession, CasinoUser> {

    override fun apply(user: UserSession): CasinoUser {
        val userId = user.details?.userId
        return CasinoUser(
            id = userId?.toString().orEmpty(),
            userId = userId,
            isGuest = !user.isLoggedIn(),
            isAnonymous = !user.isLoggedIn(),
            isLoggedIn = user.isLoggedIn(),
            isAuthenticated = user.token != null,
            activeBonus = user.balance?.accounts?.any { it.type == BalanceAccountType.BONUS_MONEY && (it.amount ?: 0.0) > 0.0 } == true,
            authToken = user.token,
            cookieValue = user.sessionId,
            language = user.data?.language.orEmpty(),
            username = user.details?.username,
            balance = user.toBonusTotal(),
            isActivated = user.data?.emailVerified == true,
        )
    }
}
