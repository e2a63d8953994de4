/*
 * Groups what the exclusion screen is built from: the account feature config, its args data, the
 * balance as a Double, withdrawal eligibility and the current exclusion state.
 */
package peltetro.exclusion.ui

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState

data class ExclusionDataWrapper(
    val userFeatureAccountConfig: UserFeatureAccountConfig,
    val argsData: ExclusionArgsData,
    val balance: Double,
    val withdrawalEligibilityData: WithdrawalEligibilityData,
    val state: ExclusionState
)
