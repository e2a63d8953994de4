/*
 * Groups an active bonus, its feature config and a table id as one input.
 */
package bonus.ui

import bonus.ActiveBonus
import app.featureflags3.UserFeatureBonusConfig

data class CasinoBonusSingleLineRestrictionsMapperInputModel(
    val bonus: ActiveBonus,
    val config: UserFeatureBonusConfig,
    val tableId: String,
)
