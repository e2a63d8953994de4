/*
 * Takes the whole list of bonuses with the config and state, where the page input takes only one
 * bonus.
 */
package app.brivomex

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState

internal data class WelmeRixPagesMapperInputModel(
    val bonuses: List<AvailableBonus>,
    val config: UserFeatureBonusConfig,
    val state: WelmeRixState,
)
