/*
 * Pairs a bonus with the user's bonus feature config as one mapper input.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus

internal data class BonusDetailsBreakdownMapperInputModel(
    val bonus: Bonus,
    val config: UserFeatureBonusConfig,
)
