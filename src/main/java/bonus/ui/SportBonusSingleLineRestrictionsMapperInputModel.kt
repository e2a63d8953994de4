package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.BonusWithOdds

/**
 * Groups the sport bonus, its feature config and the table id into one value.
 */
data class SportBonusSingleLineRestrictionsMapperInputModel(
    val bonus: BonusWithOdds,
    val config: UserFeatureBonusConfig,
    val id: String,
)
