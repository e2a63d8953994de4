/*
 * Holds a bingo bonus, its feature config and a table id string together.
 */
package bonus.ui

import bonus.BingoBonusDetails
import app.featureflags3.UserFeatureBonusConfig

internal data class BingoBonusSingleLineRestrictionsMapperInputModel(
    val bonus: BingoBonusDetails,
    val config: UserFeatureBonusConfig,
    val tableId: String
)
