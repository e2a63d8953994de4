/*
 * Pairs an active bonus with its feature config as one immutable value.
 */
package bonus.ui

import bonus.ActiveBonus
import app.featureflags3.UserFeatureBonusConfig

internal data class CasinoBonusHeaderMapperInputModel(val bonus: ActiveBonus, val config: UserFeatureBonusConfig)
