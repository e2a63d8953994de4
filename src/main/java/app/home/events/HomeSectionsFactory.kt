package app.home.events

import app.config.AppConfig
import app.user.AppUser
import kotlin.coroutines.Continuation

// Groups the latest config, user and flag values into a single Triple.
object HomeSectionsFactory : (AppConfig, AppUser, Boolean, Continuation<Triple<AppConfig, AppUser, Boolean>>) -> Any? {

    /**
     * The continuation is never used; the Triple is returned at once, so this never suspends.
     */
    override fun invoke(
        appConfig: AppConfig,
        user: AppUser,
        isLoggedIn: Boolean,
        continuation: Continuation<Triple<AppConfig, AppUser, Boolean>>,
    ): Any? {
        return Triple(appConfig, user, isLoggedIn)
    }
}
