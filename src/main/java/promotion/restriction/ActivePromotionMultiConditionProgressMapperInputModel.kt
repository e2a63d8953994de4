/*
 * Carries the table id, promotion, screen state and feature configuration for building
 * multi-condition progress. Its fields match ActivePromotionProgressMapperInputModel in name, type
 * and order.
 */
package promotion.restriction

import promotion.model.ActivePromotion
import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.active.model.state.ActivePromotionsState

data class ActivePromotionMultiConditionProgressMapperInputModel(val tableId: String,
                                                                 val promotion: ActivePromotion,
                                                                 val state: ActivePromotionsState,
                                                                 val config: UserFeatureBonusConfig)
