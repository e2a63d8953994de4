/*
 * Input for single-line free spins restrictions, adding a table id to the bonus and config.
 */
package bonus.ui

import app.featureflags3.UserFeatureBonusConfig
import bonus.FreeSpinsBonus

internal data class FreeSpinsBonusSingleLineRestrictionsMapperInputModel(
    val bonus: FreeSpinsBonus,
    val config: UserFeatureBonusConfig,
    val tableId: String,
)
