package app.screen2

import app.featureflags3.UserFeatureBonusConfig
import bonus.Bonus

/**
 * Represents data needed to correctly map bonus terms and conditions restriction
 *
 * @property bonus [Bonus] object
 * @property config [UserFeatureBonusConfig] object
 */
internal data class TermsAndConditionsRestrictionMapperInputModel(
    val bonus: Bonus,
    val config: UserFeatureBonusConfig
)
