/*
 * Mapper input pairing a nullable user id with promotion arguments; data-class equality compares
 * both.
 */
package app.promotions.page

import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData

data class PromotionsAndBonusesPagerMapperInputModel(
    val userId: String?,
    val argsData: PromotionsAndBonusesArgsData,
)
