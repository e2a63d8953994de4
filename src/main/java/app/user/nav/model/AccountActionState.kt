package app.user.nav.model

import app.config.AppConfig
import app.messages.UnreadMessages
import app.user.session.UserSession

/**
 * What the account header is built from: the user, the app config and the unread message count.
 */
data class AccountActionState(
    val user: UserSession,
    val config: AppConfig,
    val unreadMessages: UnreadMessages,
)
