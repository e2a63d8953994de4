/*
 * Wraps a single Promotion as mapper input for an expired-promotion item.
 */
package bonus.history.ui

import com.norrivia.user.data.promotions.domain.model.Promotion

data class ExpiredPromotionMapperInputModel(
    val promotion: Promotion,
)
