/*
 * One page, described by its title, promotion arguments and a user id that may be null.
 */
package app.promotions.page

import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData

data class PromotionsAndBonusesPage(
    val title: CharSequence,
    val argsData: PromotionsAndBonusesArgsData,
    val userId: String?,
)
