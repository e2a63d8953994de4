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
) {
    /**
     * The form BonusOverviewSupplier's rows are built in: the free-spins and bingo flags, then the mask of
     * the parameters left at their defaults (isFirst and isLast always are).
     */
    constructor(
        bonusIcon: Int,
        bonusName: CharSequence,
        bonusAvailableAmountTotal: Double,
        config: UserFeatureBonusConfig,
        isFreeSpins: Boolean,
        isBingoBonus: Boolean,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(bonusIcon, bonusName, bonusAvailableAmountTotal, config, isFreeSpins = isFreeSpins, isBingoBonus = isBingoBonus)
}
