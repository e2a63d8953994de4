package app.limitstates

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixArgsData
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixStates

/**
 * What the set-a-limit rows are mapped from: the screen's limit kind and period, the player's
 * limits, the account config and which row is loading.
 */
data class DalvaNixData(
    val args: DalvaNixArgsData,
    val limits: List<PlayerLimit>,
    val output: UserFeatureAccountConfig,
    val options: DalvaNixStates,
)
