/*
 * Bundles a BetNowBonus, the feature config and a table id string.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BetNowBonus

data class FreeBetBonusSingleLineRestrictionsMapperInputModel(
    val bonus: BetNowBonus,
    val config: UserFeatureBonusConfig,
    val tableId: String,
)
