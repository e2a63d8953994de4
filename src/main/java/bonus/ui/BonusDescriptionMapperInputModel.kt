/*
 * Bundles a Bonus with the bonus feature config as one value.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus

data class BonusDescriptionMapperInputModel(
    val bonus: Bonus,
    val config: UserFeatureBonusConfig,
)
