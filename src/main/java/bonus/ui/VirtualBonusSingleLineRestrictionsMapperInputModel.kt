/*
 * Holds a loyalty bonus, the feature config and a table id as mapper input.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.LoyaltyBonus

data class VirtualBonusSingleLineRestrictionsMapperInputModel(
    val bonus: LoyaltyBonus,
    val config: UserFeatureBonusConfig,
    val tableId: String,
)
