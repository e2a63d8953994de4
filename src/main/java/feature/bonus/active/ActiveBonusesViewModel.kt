/*
 * Holds the active-bonuses screen state: taps either update a local expansion state or trigger
 * navigation. While the screen is active, it combines bonus totals, active promotions, the first
 * bonus config, that local state and login events into one UI state through the screen mapper,
 * republished whenever a source emits.
 */
package feature.bonus.active

import app.bonus6.ActiveBonusesUiMapper
import app.consent.UserManager
import app.effect.BaseInteractorViewModel
import app.featureflags3.UserFeatureBonusConfigProvider
import app.navigation4.NavigationEffect
import app.promotions.ui.PromotionsSharedContract
import app.screen2.ActionButtonClick
import app.screen2.DetailsClick
import app.screen2.EmptyScreenEvent
import app.screen2.FaqClick
import app.screen2.RestrictionClick
import app.screen2.ScreenEventBase
import bonuses.BonusDependencies
import bonuses.CompletedPromotionsObserver
import com.bumptech.glide.c_2
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.await
import state.StateHolder

class ActiveBonusesViewModel internal constructor(
    private val promotionsAndBonusesSharedContract: PromotionsSharedContract,
    private val getActiveBonusesAvailableAmountTotalsUseCase: BonusDependencies,
    private val observeActiveBonusesUseCase: CompletedPromotionsObserver,
    private val activeBonusesScreenMapper: ActiveBonusesUiMapper,
    private val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider,
    private val userManager: UserManager
) : BaseInteractorViewModel<ScreenEventBase>(), PushState {

    /**
     * Starts with no expanded detail tables and the additional-info section collapsed.
     */
    private val mutableState = StateHolder(
        ActiveBonusesState(HashSet(), false)
    )

    // Emits the first bonus config value once
    private val isAvailableBonusLogin = c_2.c0(
        flow {
            // firstOrError turns a config stream that completes without a value into an error
            // rather than an empty flow, and await suspends until that first value arrives.
            emit(userFeatureBonusConfigProvider.bonusConfig.asObservable().firstOrError().await())
        }
    )

    override fun handleAction(actionData: ScreenEventBase) {
        // The base class sees every event before the screen-specific branches run.
        super.handleAction(actionData)
        when (actionData) {
            // A tap on a table's details opens it when closed and closes it when open.
            is DetailsClick -> mutableState.update { state ->
                val expanded = state.expandedDetailsTableIds.toMutableSet()
                // For example, with {4} expanded, a click on table 4 fails to add and removes it,
                // giving {}, while a click on 7 gives {4, 7}.
                if (!expanded.add(actionData.tableId)) expanded.remove(actionData.tableId)
                state.copy(expandedDetailsTableIds = expanded)
            }
            is RestrictionClick -> {
                val screenType = actionData.screenType
                // Only browser-type restrictions with a non-null terms URL navigate; any other
                // screen type or a missing URL leaves the event with no effect here.
                if (screenType === CoreUiScreenType.BROWSER) {
                    val url = actionData.termsAndConditionsUrl
                    if (url != null) {
                        navigate(NavigationEffect(screenType, BrowserFragmentArgsData(url, actionData.termsAndConditionsTitle)))
                    }
                }
            }
            is EmptyScreenEvent -> mutableState.update { it.copy(isAdditionalInfoExpanded = !it.isAdditionalInfoExpanded) }
            is FaqClick -> navigate(
                NavigationEffect(CoreUiScreenType.BROWSER, BrowserFragmentArgsData(actionData.faqUrl))
            )
            is ActionButtonClick -> navigate(NavigationEffect(actionData.screenType))
        }
    }

    /**
     * The empty-screen button switches the pager to the available-promotions page through the
     * shared contract instead of navigating.
     */
    override fun onEmptyScreenActionClick() {
        promotionsAndBonusesSharedContract.selectPage(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION)
    }

    override fun onActive() {
        val availableAmountTotalsFlow = getActiveBonusesAvailableAmountTotalsUseCase.invoke(true)
        val activeBonusesPromotionsFlow = observeActiveBonusesUseCase.observePromotions(true)
        val loginEventsFlow = userManager.getLoginEventsOnIo().asFlow()

        // combine emits only after all five sources have produced a value, so no UI state is built
        // until totals, promotions, config, state and a login event have arrived; each later
        // change in mutableState, such as a toggled table, re-runs the mapper with the latest
        // values of the others.
        collectFlow(
            combine(
                availableAmountTotalsFlow,
                activeBonusesPromotionsFlow,
                isAvailableBonusLogin,
                mutableState,
                loginEventsFlow
            ) { totals, offers, config, state, user ->
                activeBonusesScreenMapper.mapToUiState(totals, offers, config, state, user)
            }.buildUiState()
        ) { screenUiState -> updateUiState(screenUiState) }
    }
}
