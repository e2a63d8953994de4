package app.selectors

import app.user.AppUser
import app.user.session.UserSession
import io.reactivex.rxjava3.functions.Function
import user.model.mapping.fullName
import user.model.mapping.toBonusTotal

/**
 * Maps each user session to the app user the push profile import reads (UserStateProvider.countryState, kind 7, the
 * only kind built). No config names a flag for importing by uuid, so the import goes by user id.
 */
class IndexedSelector(val kind: Int, provider: Any) : Function<UserSession, AppUser> {

    override fun apply(user: UserSession): AppUser = AppUser(
        isLoggedIn = user.isLoggedIn(),
        userId = user.details?.userId?.toString(),
        firstName = user.details?.firstName,
        fullName = user.fullName,
        sessionId = user.sessionId,
        balance = user.toBonusTotal(),
        userUuid = user.data?.playerId,
        useUuidForXtremePush = false,
    )
}
