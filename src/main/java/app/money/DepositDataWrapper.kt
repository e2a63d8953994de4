/*
 * Groups the user session, account config, deposit state, player limits held in BingoProvider and
 * the Transaks flag into one value with data-class equality.
 */
package app.money

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import common.result.BingoProvider
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.deposit.model.DepositState

data class DepositDataWrapper(
    val user: UserSession,
    val config: UserFeatureAccountConfig,
    val state: DepositState,
    val playerLimits: BingoProvider<DepositEligibilityData>,
    val transaksEnabled: Boolean
)
