package app.limitlist.model

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListStates
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType

/**
 * What the limit list is mapped from: the player's limits, the kind of limit listed, the account
 * config and the screen's loading states (LimitListStateMapper builds it from each combined
 * emission).
 */
data class LimitListUiInput(
    val limitList: List<PlayerLimit>,
    val viewModelType: LimitViewModelType,
    val launchConfig: UserFeatureAccountConfig,
    val states: LimitListStates,
)
