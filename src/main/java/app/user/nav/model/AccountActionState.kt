package app.user.nav.model

import app.featureflags3.UserFeatureAccountConfig
import app.messages.UnreadMessages
import app.user.session.UserSession

/**
 * What the account header is built from: the user, the account config and the unread message count.
 */
data class AccountActionState(
    val user: UserSession,
    val config: UserFeatureAccountConfig,
    val unreadMessages: UnreadMessages,
)
