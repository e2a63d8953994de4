package account

import com.norrivia.user.data.model.BalanceAccount
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.model.UserSetting

/**
 * The signed-in (or guest) user as the dialog gates and the account header read it.
 */
data class User(
    val userId: Long?,
    val isGuest: Boolean,
    val isBlocked: Boolean,
    val sessionId: String?,
    val details: UserDetails?,
    val account: BalanceAccount,
    val userSetting: UserSetting?
)
