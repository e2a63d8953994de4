/*
 * Builds the bonus history screen and handles its actions. While active, it combines five sources:
 * history bonuses, expired promotions for the current bonus config, the config itself, the local
 * state and login events. It maps them into the UI state the base class keeps. A details click
 * adds or removes a table id in the local state, which triggers a remap, and a terms click emits a
 * navigation effect that opens the browser on the terms URL. Resetting sends the shared pager back
 * to the available promotions page.
 */
package bonus.history

import app.common.util.exhaustive
import app.effect.BaseInteractorViewModel
import app.featureflags3.UserFeatureBonusConfigProvider
import app.bonus.HistoryBonusesUiMapper
import bonuses.PromotionsDependencies
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.feature.bonus.v3.history.model.state.HistoryBonusesState
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import flowutils.shareLatest
import bonus.history.ui.DetailsClick
import bonus.history.ui.HistoryBonusesAction
import bonus.history.ui.TermsAndConditionsClick
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlow
import app.navigation4.NavigationEffect
import app.promotions.ui.PromotionsSharedContract
import app.offer.transform.ObservePromotionsUseCase
import state.StateHolder
import app.consent.UserManager

class HistoryBonusesViewModel(
    private val promotionsAndBonusesSharedContract: PromotionsSharedContract,
    private val observeHistoryBonusesUseCase: PromotionsDependencies,
    private val getExpiredPromotionsUseCase: ObservePromotionsUseCase,
    private val historyBonusesScreenMapper: HistoryBonusesUiMapper,
    private val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider,
    private val userManager: UserManager,
    ) : BaseInteractorViewModel<HistoryBonusesAction>(), HistoryBonusesPresenter {

    /**
     * Holds the ids of the expanded detail tables and starts empty. It is one of the combined
     * sources, so every change here remaps the screen.
     */
    private val mutableState = StateHolder(HistoryBonusesState(HashSet()))

    // Emits each bonus configuration value
    private val uiState = userFeatureBonusConfigProvider.observeV3Bonuses().asFlow().shareLatest()

    /** The latest effect sent to the screen, for callers that read the effects as state. */
    private val effectState = effects.stateIn(scope, SharingStarted.Eagerly, null)

    override fun getState(): StateFlow<*> = screenState

    override fun getEffects(): StateFlow<*> = effectState

    /**
     * The base class receives each action before the local handling below.
     */
    override fun handleAction(action: HistoryBonusesAction) {
        super.handleAction(action)

        when (action) {
            is DetailsClick -> {
                // The set is copied before it changes, so the earlier state keeps its own set. For
                // example, with {a}, expanding b gives {a, b}, and then collapsing a gives {b}.
                // Adding an id already present, or removing one that is absent, leaves the set as
                // it was.
                mutableState.updateValue { state ->
                    val expandedTables = HashSet(state.expandedDetailsTableIds)
                    if (action.isTableExpanded) {
                        expandedTables.add(action.tableId)
                    } else {
                        expandedTables.remove(action.tableId)
                    }
                    state.copy(expandedDetailsTableIds = expandedTables)
                }
            }
            is TermsAndConditionsClick -> {
                emitEvent(
                    NavigationEffect(
                        CoreUiScreenType.BROWSER,
                        BrowserFragmentArgsData(action.termsAndConditionsUrl),
                    )
                )
            }
        }.exhaustive
    }

    override fun onReset() {
        promotionsAndBonusesSharedContract.selectPage(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION)
    }

    /**
     * Each mapped state is handed to updateUiState. Login events are also a source, so the screen
     * is remapped for each one.
     */
    override fun onActive() {
        // combine emits nothing until all five sources have emitted once, then remaps on any
        // change. Expired promotions follow each config change, and flatMapLatest cancels the
        // earlier query. uiState follows each config.
        collectFlow(
            combine(
                observeHistoryBonusesUseCase(),
                userFeatureBonusConfigProvider.observeV3Bonuses().asFlow()
                    .flatMapLatest { bonusConfig -> getExpiredPromotionsUseCase(bonusConfig) },
                uiState,
                mutableState,
                userManager.getLoginEventsOnIo().asFlow(),
            ) { historyBonuses, expiredPromotions, bonusConfig, state, user ->
                historyBonusesScreenMapper.mapToUiState(historyBonuses, expiredPromotions, bonusConfig, state, user)
            }.buildUiState(),
        ) { screenUiState ->
            updateUiState(screenUiState)
        }
    }
}
