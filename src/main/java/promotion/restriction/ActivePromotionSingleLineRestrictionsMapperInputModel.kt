/*
 * Carries the promotion, feature configuration and table id for single-line restrictions mapping;
 * unlike the other table-scoped inputs, tableId comes last.
 */
package promotion.restriction

import promotion.model.ActivePromotion
import app.featureflags3.UserFeatureBonusConfig

data class ActivePromotionSingleLineRestrictionsMapperInputModel(val promotion: ActivePromotion,
                                                                 val config: UserFeatureBonusConfig,
                                                                 val tableId: String)
