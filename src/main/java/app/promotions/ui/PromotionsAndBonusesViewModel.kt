/*
 * Drives the promotions and bonuses pager. It starts bonus and promotion refreshes on creation,
 * then, once active, sets the toolbar title and rebuilds the pager state from each login event. It
 * also tracks or opens pages as the pager and actions request. State changes go through
 * applyUiState and applyPagerState, and navigation goes through emitted OpenPage events.
 */
package app.promotions.ui

import app.callback.ValueCallback2
import app.consent.UserManager
import app.effect.InteractorStateViewModel
import app.navigation4.ActionData
import app.navigation4.OpenPage
import app.offer.transform.SyncPromotionsUseCase
import app.promotions.tabs.PromotionsAndBonusesUiMapper
import app.promotions.page.AppBarTitle
import app.promotions.page.SelectPage
import bonuses.BonusRefresher
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

class PromotionsAndBonusesViewModel(
    private val mapper: PromotionsAndBonusesUiMapper,
    private val userManager: UserManager,
    private val refreshBonusesUseCase: BonusRefresher,
    private val refreshPromotionsUseCase: SyncPromotionsUseCase,
    private val argsData: PromotionsAndBonusesArgsData
) : InteractorStateViewModel(), PromotionsPagerContract, ValueCallback2 {

    init {
        // Runs once, at construction, before the view model becomes active.
        scope.launch {
            refreshBonusesUseCase.loadBonuses(true)
            refreshPromotionsUseCase.scheduleRefresh(false)
        }
    }

    override fun onActive() {
        applyUiState(AppBarTitle(title = mapper.getTranslation("bonus_comms.promotions_and_bonuses_title")))
        // Each login event rebuilds the whole pager state from the user and the launch arguments.
        userManager.getLoginEventsOnIo().asFlow()
            .map { user -> mapper.mapToPagerState(user, argsData) }
            .collectFlow({ pagerState -> applyPagerState(pagerState) })
    }

    /** The page the pager shows now (as the pager's page callback hands it) becomes the current one. */
    override fun accept(value: Any?) {
        val state = getCurrentState() ?: return
        // indexOf compares pages by equality: with pages [A, B, C] and value B, the current page
        // becomes 1; a value not in the list gives -1.
        applyPagerState(state.copy(currentPage = state.pages.indexOf(value)))
    }

    override fun selectPage(pageType: PromotionsAndBonusesPageType) {
        // If there is no state or no page of that type, nothing is emitted; if several pages
        // match, only the first opens.
        currentState()?.pages?.find { page -> page.argsData.pageType == pageType }?.let { page ->
            emitEvent(OpenPage(page))
        }
    }

    override fun handleAction(action: ActionData) {
        when (action) {
            is SelectPage -> selectPage(action.pageType)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
