package withdrawal.presentation

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.feature.money.withdraw.model.WithdrawState

/**
 * The latest values the withdraw screen is built from, in the order the presenter combines them:
 * the user, the withdrawal eligibility, the account config, the screen's state and whether Transaks
 * withdrawal is enabled.
 */
data class WithdrawInputData(
    val user: UserSession,
    val eligibility: WithdrawalEligibilityData,
    val config: UserFeatureAccountConfig,
    val state: WithdrawState,
    val transaksEnabled: Boolean,
)
