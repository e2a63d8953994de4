/*
 * Carries the inputs a footer mapper reads for one active promotion: table id, promotion, screen
 * state, user id and whether an expires-in label should show.
 */
package promotion.restriction

import promotion.model.ActivePromotion
import com.norrivia.user.feature.promotion.active.model.state.ActivePromotionsState

data class ActivePromotionFooterMapperInputModel(val tableId: String,
                                                 val promotion: ActivePromotion,
                                                 val state: ActivePromotionsState,
                                                 val userId: String,
                                                 val shouldShowExpiresInLabel: Boolean)
