/*
 * Groups the full list of available bonuses with the bonus config and the current WelmeRixState,
 * so one value carries all three.
 */
package app.brivomex

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState

internal data class WelmeRixFragmentMapperInputModel(
    val bonuses: List<AvailableBonus>,
    val config: UserFeatureBonusConfig,
    val state: WelmeRixState,
)
