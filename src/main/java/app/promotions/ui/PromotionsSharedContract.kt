package app.promotions.ui

import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType

/**
 * What a page of the promotions and bonuses pager may ask of the pager's view model.
 */
interface PromotionsSharedContract {

    /** Opens the pager's page of [pageType]; nothing happens when the pager has no such page. */
    fun selectPage(pageType: PromotionsAndBonusesPageType)
}
