/*
 * Bundles what a mapper needs to build one active promotion entry: table id, promotion, feature
 * configuration, screen state and user id.
 */
package promotion.restriction

import promotion.model.ActivePromotion
import app.featureflags3.UserFeatureBonusConfig
import com.norrivia.user.feature.promotion.active.model.state.ActivePromotionsState

/**
 * Each field here also appears in at least one of the section input models in this package.
 */
data class ActivePromotionMapperInputModel(val tableId: String,
                                           val promotion: ActivePromotion,
                                           val config: UserFeatureBonusConfig,
                                           val state: ActivePromotionsState,
                                           val userId: String)
