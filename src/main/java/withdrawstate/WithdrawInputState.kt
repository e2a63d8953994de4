package withdrawstate

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.feature.money.withdraw.model.WithdrawState

/**
 * What the withdraw forms are built from: the screen's withdraw state, the user's session and the account
 * config.
 */
data class WithdrawInputState(
    val withdrawState: WithdrawState,
    val userSession: UserSession,
    val accountConfig: UserFeatureAccountConfig,
)
