/*
 * Predicate that keeps an item when the pageType in its argsData equals the one in args; the
 * object is called directly as a function.
 */
package app.promotion

import app.bonus2.BonusPage
import app.promotions.page.PromotionsAndBonusesPage
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData

class PromotionFilterPredicate(
    private val args: PromotionsAndBonusesArgsData,
    private val mode: Int
) : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        // Mode 0 casts to BonusPage and any other value to PromotionsAndBonusesPage; an item of
        // the other class throws ClassCastException.
        return when (mode) {
            0 -> {
                // Bonus pages may have no args data
                val bonus = item as BonusPage
                bonus.argsData?.pageType == args.pageType
            }

            else -> {
                val promo = item as PromotionsAndBonusesPage
                val key = args.pageType
                promo.argsData.pageType == key
            }
        }
    }
}
