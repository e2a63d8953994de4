package app.promotions.tabs

import app.navigation4.BonusPagerViewState
import app.promotions.page.PromotionsAndBonusesPage
import app.user.session.UserSession
import base.list.BaseUiMapper
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import localization3.TextFormatter

/**
 * Builds the promotions and bonuses hub: its title text and, from the login state and the page it
 * was opened on, its tabs.
 */
class PromotionsAndBonusesUiMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager, 0) {

    fun getTranslation(key: String): String = formatString(key)

    /**
     * A guest gets only the available promotions; a logged-in user also the promotions in
     * progress, the active bonuses and the history. The page the hub was opened on is selected
     * when the user has it.
     */
    fun mapToPagerState(
        user: UserSession,
        argsData: PromotionsAndBonusesArgsData,
    ): BonusPagerViewState<PromotionsAndBonusesPage> {
        val pageTypes = if (user.isLoggedIn) {
            PromotionsAndBonusesPageType.values().toList()
        } else {
            listOf(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION)
        }
        val pages = pageTypes.map { pageType ->
            PromotionsAndBonusesPage(
                title = formatString(TAB_TITLE_KEYS.getValue(pageType)),
                argsData = PromotionsAndBonusesArgsData(pageType),
                userId = user.accountId,
            )
        }
        return BonusPagerViewState(pages, pageTypes.indexOf(argsData.pageType).takeIf { it >= 0 })
    }

    private companion object {
        val TAB_TITLE_KEYS = mapOf(
            PromotionsAndBonusesPageType.AVAILABLE_PROMOTION to "promotion_hub.tab_offers",
            PromotionsAndBonusesPageType.ACTIVE_PROMOTION to "promotion_hub.tab_in_progress",
            PromotionsAndBonusesPageType.BONUSES to "promotion_hub.tab_bonuses",
            PromotionsAndBonusesPageType.HISTORY to "promotion_hub.tab_history",
        )
    }
}
