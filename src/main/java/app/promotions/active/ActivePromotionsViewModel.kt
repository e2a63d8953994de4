/*
 * Keeps the screen state of the active promotions, which is the set of table ids currently
 * expanded. It turns actions into state changes or navigation events. handleAction updates that
 * set for detail taps and emits a NavigationEffect for restriction and button clicks. onActive
 * joins the promotions data, the first bonus configuration, the local state and the user into one
 * flow that drives updateUiState. onReset switches the shared promotions pager back to the
 * available promotions page.
 */
package app.promotions.active

import app.content.ScreenStateLambda
import app.di.FlowOperator
import app.consent.UserManager
import app.consent.UserRepository
import app.effect.BaseInteractorViewModel
import app.featureflags3.UserFeatureBonusConfigProvider
import app.lambdas.PromotionsCombiner
import app.loaders.PromotionsLoader
import app.operators.MappedFlow
import app.promotion.active.ActivePromotionsUiMapper
import app.promotions.ui.PromotionsSharedContract
import app.offer.transform.BonusEligibilityChecker as GetActivePromotionsUseCase
import state.StateHolder
import com.bumptech.glide.c_2
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.feature.promotion.active.model.state.ActivePromotionsState
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.d_2
import promotion.available.ActionBase
import promotion.restriction.ActionButtonClick
import promotion.restriction.DetailsClick
import promotion.restriction.RestrictionClick
import app.navigation4.ActionData
import app.navigation4.NavigationEffect
import java.util.HashSet

class ActivePromotionsViewModel(
    val promotionsAndBonusesSharedContract: PromotionsSharedContract,
    val getActivePromotionsUseCase: GetActivePromotionsUseCase,
    val activePromotionsScreenMapper: ActivePromotionsUiMapper,
    val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider,
    val userManager: UserManager
) : BaseInteractorViewModel<ActionData>(), ActivePromotionsContract {

    /**
     * Starts with an empty set, so no table is expanded when the screen opens.
     */
    private val stateFlow = StateHolder(ActivePromotionsState(HashSet()))

    // Emits the first available bonus configuration
    private val bonusConfigFlow = c_2.c0(StateHolder(3) {
        emit(
            d_2.b(userFeatureBonusConfigProvider.bonusConfig)
                .firstOrError()
                .await()
        )
    })

    override fun handleAction(action: ActionData) {
        // Any action that is not an ActionBase fails this cast with a ClassCastException.
        action as ActionBase
        // The base class sees every action before the handling below runs.
        super.handleAction(action)

        when (action) {
            is DetailsClick -> {
                // The set is copied before it is changed, so the previous state object stays
                // unchanged. For example, {"a"} with DetailsClick("b", true) becomes {"a","b"},
                // and {"a"} with DetailsClick("a", false) or DetailsClick("a", null) becomes {}.
                stateFlow.update { currentState ->
                    currentState.copy(
                        tableIdsUnderGame = currentState.tableIdsUnderGame.toMutableSet().apply {
                            if (action.isTableExpanded == true) {
                                add(action.tableId)
                            } else {
                                remove(action.tableId)
                            }
                        }
                    )
                }
            }
            is RestrictionClick -> {
                when (action.screenType) {
                    CoreUiScreenType.BROWSER -> {
                        // Without a terms URL, the handler returns without emitting any navigation
                        // event.
                        val url = action.termsAndConditionsUrl ?: return
                        val title = action.termsAndConditionsTitle

                        emitEvent(NavigationEffect(
                            screenType = action.screenType,
                            args = BrowserFragmentArgsData(url, title)
                        ))
                    }
                    else -> Unit
                }
            }
            is ActionButtonClick -> {
                // Button clicks always navigate to the action's screen, with no arguments.
                emitEvent(NavigationEffect(
                    screenType = action.screenType
                ))
            }
        }
    }

    override fun onReset() {
        // Leaving this page sends the shared pager back to the available promotions tab.
        promotionsAndBonusesSharedContract.selectPage(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION)
    }

    override fun onActive() {
        val useCase = getActivePromotionsUseCase
        val configsRepository = useCase.getIsBetlerApiUseCase
        val configFlow = d_2.a(d_2.b(configsRepository.configProvider.configFlow))
        // With flatMapLatest, each new value of configFlow cancels the loading started for the
        // previous one, so only the latest configuration's promotions are passed on.
        val promotionsFlow = MappedFlow(configFlow, 6).flatMapLatest(PromotionsLoader(null, useCase, 11))
        val activeBonusWagering = useCase.promotionsRepository.promotionsFlow
        val secondConfigFlow = d_2.a(d_2.b(configsRepository.configProvider.configFlow))
        // combine emits only after all three sources have emitted, then again whenever any of them
        // emits, each time with the latest value of each.
        val activePromotions = combine(
            promotionsFlow,
            activeBonusWagering,
            MappedFlow(secondConfigFlow, 6),
            PromotionsCombiner(useCase, null, 1)
        )
        val userFlow = d_2.a((userManager as UserRepository).observeUser())
        // The four flows are passed as a single array, together with a ScreenStateLambda bound to
        // this view model. The result is collected into updateUiState.
        val flows = arrayOf(activePromotions, bonusConfigFlow, stateFlow, userFlow)
        collectFlow(
            prepareFlow(FlowOperator(flows, 27, ScreenStateLambda(this, 2))),
            ::updateUiState
        )
    }
}
