/*
 * Carries the table id, promotion, screen state and feature configuration that a progress mapper
 * reads.
 */
package promotion.restriction

import promotion.model.ActivePromotion
import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.active.model.state.ActivePromotionsState

/**
 * Its field list is the same as the multi-condition input model's, so values map across one to
 * one.
 */
data class ActivePromotionProgressMapperInputModel(val tableId: String,
                                                   val promotion: ActivePromotion,
                                                   val state: ActivePromotionsState,
                                                   val config: UserFeatureBonusConfig)
