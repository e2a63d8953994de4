/*
 * Pairs one active promotion with the bonus feature configuration as input for a header mapper.
 */
package promotion.restriction

import promotion.model.ActivePromotion
import app.featureflags3.UserFeatureBonusConfig

data class ActivePromotionHeaderMapperInputModel(val promotion: ActivePromotion,
                                                 val config: UserFeatureBonusConfig)
