/*
 * Bundles the bonus feature config with a flag telling whether the confirmation state is active.
 */
package app.brivomex

import app.featureflags3.UserFeatureBonusConfig

internal data class WelmeRixDeclinePageMapperInputModel(
    val config: UserFeatureBonusConfig,
    val isInConfirmationState: Boolean
)
