/*
 * Pairs a general bonus with its feature config as one immutable value.
 */
package bonus.ui

import bonus.Bonus
import app.featureflags3.UserFeatureBonusConfig

internal data class BonusAdditionalDetailsMapperInputModel(val bonus: Bonus, val config: UserFeatureBonusConfig)
