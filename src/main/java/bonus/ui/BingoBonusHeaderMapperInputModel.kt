/*
 * Bundles a bingo bonus with its bonus feature config as one value.
 */
package bonus.ui

import bonus.BingoBonusDetails
import app.featureflags3.UserFeatureBonusConfig

internal data class BingoBonusHeaderMapperInputModel(val bonus: BingoBonusDetails, val config: UserFeatureBonusConfig)
