package bonus.ui

import app.featureflags3.UserFeatureBonusConfig

/**
 * All flags default to false, so callers pass only the ones that hold.
 */
data class BonusOverviewMapperInputModel(
    val bonusIcon: Int,
    val bonusName: CharSequence,
    val bonusAvailableAmountTotal: Double,
    val config: UserFeatureBonusConfig,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
    val isFreeSpins: Boolean = false,
    val isBingoBonus: Boolean = false,
)
