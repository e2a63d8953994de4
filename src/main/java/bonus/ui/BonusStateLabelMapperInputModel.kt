/*
 * Pairs a bonus with its feature config as one immutable input value.
 */
package bonus.ui

import bonus.Bonus
import app.featureflags3.UserFeatureBonusConfig

internal data class BonusStateLabelMapperInputModel(val bonus: Bonus, val config: UserFeatureBonusConfig)
