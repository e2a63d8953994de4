/*
 * Wraps a single Promotion so it travels as one data-class value.
 */
package bonus.ui

import com.norrivia.user.data.promotions.domain.model.Promotion

data class ExpiredPromotionStateMapperInputModel(
    val promotion: Promotion
)
