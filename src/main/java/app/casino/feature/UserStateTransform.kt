package app.casino.feature

import casino.CasinoUser

/**
 * Maps the casino user to whether it is a guest: the casino screen sends a guest's game launch
 * through login first (the launch screen is kept and continues after login).
 */
internal class UserStateTransform : suspend (CasinoUser) -> Any? {
    override suspend fun invoke(user: CasinoUser): Any? = user.isGuest
}
