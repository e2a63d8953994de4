/*
 * Groups a table id, one AvailablePromotion, the shared AvailablePromotionsState and a nullable
 * user id into a single immutable value.
 */
package promotion.available

import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import promotion.model.AvailablePromotion

data class AvailablePromotionFooterMapperInputModel(
    val tableId: String,
    val promotion: AvailablePromotion,
    val state: AvailablePromotionsState,
    val userId: String?,
)
