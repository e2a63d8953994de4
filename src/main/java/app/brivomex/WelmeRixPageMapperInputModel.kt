/*
 * Holds a single bonus together with the bonus config and the current state, unlike the pages
 * input, which takes a list.
 */
package app.brivomex

import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState

internal data class WelmeRixPageMapperInputModel(
    val bonus: AvailableBonus,
    val config: UserFeatureBonusConfig,
    val state: WelmeRixState,
)
