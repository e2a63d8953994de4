/*
 * Pairs a free spins bonus with the user's bonus config for header mapping.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.FreeSpinsBonus

internal data class FreeSpinsBonusHeaderMapperInputModel(
    val bonus: FreeSpinsBonus,
    val config: UserFeatureBonusConfig,
)
