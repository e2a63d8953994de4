package accountmodel

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import bonus.BonusAmounts
import referafriend.ReferAFriendScreenUiState

/**
 * What the account list is built from: the session, the account config, the refer-a-friend card,
 * the bonus totals and whether refer-a-friend is on.
 */
data class AccountInput(
    val session: UserSession,
    val config: UserFeatureAccountConfig,
    val referAFriend: ReferAFriendScreenUiState,
    val bonusAmounts: BonusAmounts,
    val showReferAFriend: Boolean,
)
