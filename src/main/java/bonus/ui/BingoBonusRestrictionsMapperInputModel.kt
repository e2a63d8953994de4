/*
 * Holds a bingo bonus, its feature config and a promotion-rewards flag together.
 */
package bonus.ui

import bonus.BingoBonusDetails
import app.featureflags3.UserFeatureBonusConfig

internal data class BingoBonusRestrictionsMapperInputModel(
    val bonus: BingoBonusDetails,
    val config: UserFeatureBonusConfig,
    val isFromPromotionRewards: Boolean
)
