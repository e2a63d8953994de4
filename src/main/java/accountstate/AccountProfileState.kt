package accountstate

import app.user.AppUser
import inbox.MessagesCount

/** The signed-in user and the chat's unread messages, as the account tab's social rows read them. */
data class AccountProfileState(
    @JvmField val userData: AppUser,
    @JvmField val chat: MessagesCount,
)
