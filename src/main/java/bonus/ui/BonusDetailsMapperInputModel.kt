/*
 * Carries a bonus and the user's bonus config into bonus details mapping.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus

data class BonusDetailsMapperInputModel(
    val bonus: Bonus,
    val config: UserFeatureBonusConfig,
)
