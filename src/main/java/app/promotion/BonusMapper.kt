package app.promotion

import app.bonus2.BonusPage
import app.bonus2.BonusPagerMapperInputModel
import app.navigation4.BonusPagerViewState
import base.list.BaseUiMapper
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.navigation.BonusScreenType
import localization3.TextFormatter

/**
 * The bonus pager's texts (BonusPagerViewModel's app bar title): each key's localized text, and its
 * pages.
 */
class BonusMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager, 0) {

    fun getString(key: String): CharSequence = formatSpannable(key)

    /**
     * One tab per page: the offers, and for a signed-in user the active bonuses, the bonus history
     * (each a BONUS_PAGE of its page type, as BonusNavigator opens them) and the promo rewards tab
     * (no args, as DeferredFunction0 16 builds it). The page the pager was opened on is selected when
     * it is shown. No file shows how the bonus counts or the country change the tabs, so they don't.
     */
    fun map(input: BonusPagerMapperInputModel): BonusPagerViewState<BonusPage> {
        val pageTypes = if (input.isUserGuest) {
            listOf(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION)
        } else {
            listOf(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION, PromotionsAndBonusesPageType.BONUSES, PromotionsAndBonusesPageType.HISTORY)
        }
        val pages = pageTypes.map { pageType ->
            BonusPage(getString(TAB_TITLE_KEYS.getValue(pageType)), BonusScreenType.BONUS_PAGE, PromotionsAndBonusesArgsData(pageType))
        }
        val promoRewards = if (input.isUserGuest) {
            emptyList()
        } else {
            listOf(BonusPage(getString("promotion_hub.tab_promo_rewards"), BonusScreenType.PROMO_REWARDS, null))
        }
        return BonusPagerViewState(pages + promoRewards, pageTypes.indexOf(input.argsData.pageType).takeIf { it >= 0 })
    }

    private companion object {
        // The hub's tab keys (the promo rewards tab's key is of the same family).
        val TAB_TITLE_KEYS = mapOf(
            PromotionsAndBonusesPageType.AVAILABLE_PROMOTION to "promotion_hub.tab_offers",
            PromotionsAndBonusesPageType.BONUSES to "promotion_hub.tab_bonuses",
            PromotionsAndBonusesPageType.HISTORY to "promotion_hub.tab_history",
        )
    }
}
