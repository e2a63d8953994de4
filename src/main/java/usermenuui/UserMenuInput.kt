package usermenuui

import app.user.AppUser
import appconfig.AppConfig

/** What the user menu is built from. */
data class UserMenuInput(
    val account: AppUser,
    val config: AppConfig,
    val unreadCounts: UnreadCounts,
)
