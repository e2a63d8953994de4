/*
 * Drives the available promotions screen. User actions arrive in handleAction, where each one
 * either changes the screen state kept in state or emits a NavigationEffect. While the screen is
 * active, onActive combines six sources: the promotions use case, two Rx streams from
 * welmeRixInteractor, the user bonus config, state itself and login events. Each combination
 * passes through mapBonuses before updateUiState receives it. Because state is one of those
 * sources, every runAction in handleAction leads to a fresh mapping.
 */
package app.promotions.available

import promotion.available.ActionLoading
import actions.AvailablePromotionsActionData
import promotion.available.BonusUsageClick
import promotion.available.DetailsClick
import promotion.available.HeaderFilterClick
import promotion.available.NoOpAction
import promotion.available.OptInClick
import promotion.available.RestrictionClick
import promotion.available.StaticBonusClick
import app.effect.BaseInteractorViewModel
import app.navigation4.NavigationEffect
import app.offer.transform.PromotionOptInUseCase
import app.offer.transform.PromotionsUseCases
import app.featureflags3.UserFeatureBonusConfigProvider
import com.bumptech.glide.c_2
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.feature.promotion.available.model.AvailablePromotionsFilter
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogArgsData
import com.norrivia.user.navigation.BonusDialogScreenType
import com.norrivia.user.navigation.BonusUserScreenType
import flows.combine
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import promotion.card.AvailablePromotionsStateMapper
import state.StateHolder
import app.consent.UserRepository
import brivomex.BonusStatusSource
import com.norrivia.user.data.rest.model.AvailableBonus

class AvailablePromotionsViewModel internal constructor(
    private val getAvailablePromotionsUseCase: PromotionsUseCases,
    val optInToPromotionUseCase: PromotionOptInUseCase,
    private val welmeRixInteractor: BonusStatusSource,
    internal val availablePromotionsScreenMapper: AvailablePromotionsStateMapper,
    val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider,
    private val userManager: UserRepository,
    private val coroutineScope: CoroutineScope,
) : BaseInteractorViewModel<AvailablePromotionsActionData>(), AvailablePromotionsContract {

    /**
     * The initial state holds three empty sets and a null fourth value. handleAction changes it
     * only through runAction, and onActive reads the same holder as flow4.
     */
    override val state = StateHolder(AvailablePromotionsState(HashSet(), HashSet(), HashSet(), null))

    /**
     * This is a cold flow: getConfig is called when the combined flow is collected, not when the
     * view model is built, and its value reaches mapBonuses as config.
     */
    private val stateFlow = c_2.c0(
        flow {
            emit(userFeatureBonusConfigProvider.getConfig())
        }
    )

    override fun handleAction(actionData: AvailablePromotionsActionData) {
        // The base class handles the action first, and the when block below adds this screen's own
        // reactions.
        super.handleAction(actionData)
        // Action types not listed below are ignored. A filter click changes state only when
        // selectedFilter is an AvailablePromotionsFilter with a non-null type.
        when (actionData) {
            is HeaderFilterClick -> (actionData.selectedFilter as? AvailablePromotionsFilter)?.type
                ?.let { filterType ->
                    state.runAction { it.withFilterType(filterType) }
                }

            is DetailsClick -> state.runAction { it.withToggledDescription(actionData) }

            is RestrictionClick -> {
                // Only browser restrictions that carry a terms URL navigate; any other screen
                // type, or a null URL, does nothing.
                if (actionData.screenType == CoreUiScreenType.BROWSER) {
                    actionData.termsAndConditionsUrl?.also { termsAndConditionsUrl ->
                        navigate(
                            NavigationEffect(
                                actionData.screenType,
                                BrowserFragmentArgsData(termsAndConditionsUrl, actionData.termsAndConditionsTitle)
                            )
                        )
                    }
                }
            }

            is OptInClick -> {
                // The first click shows a confirmation; a click on an already confirmed promotion starts the opt-in.
                when {
                    state.value.isPromotionConfirmed(actionData.tableId) -> {
                        // The loading flag is set before the coroutine starts, so the mapped state
                        // shows loading before the opt-in runs.
                        state.runAction { it.withOptInLoading(actionData) }
                        // confirmTable builds the coroutine body from this view model and the
                        // click, and that body runs in the injected coroutineScope.
                        coroutineScope.launch(block = confirmTable(this@AvailablePromotionsViewModel, actionData))
                    }

                    else -> {
                        // An unconfirmed promotion only records the confirmation in state; no
                        // opt-in is started yet.
                        state.runAction { it.withOptInConfirmation(actionData) }
                    }
                }
            }

            is NoOpAction -> {
                // Opens the welcome bonus dialog without arguments.
                navigate(NavigationEffect(BonusDialogScreenType.WELCOME_BONUS))
            }

            is StaticBonusClick -> {
                // argsData is passed unchanged to the browser screen.
                navigate(NavigationEffect(CoreUiScreenType.BROWSER, actionData.argsData))
            }

            is ActionLoading -> {
                // Sends the user to the login screen.
                navigate(NavigationEffect(BonusUserScreenType.LOGIN))
            }

            is BonusUsageClick -> {
                // The dialog receives the click's dialogContentUiState wrapped in its args.
                navigate(
                    NavigationEffect(
                        BonusDialogScreenType.WELCOME_OFFER_BONUS_USAGE,
                        AvailableWelcomeOfferPromotionBonusUsageDialogArgsData(actionData.dialogContentUiState)
                    )
                )
            }
        }
    }

    override fun onActive() {
        // prepareFlow wraps the combined flow, and collectFlow then delivers each mapped value to
        // updateUiState. The Rx sources are bridged to flows with asFlow. The cast of bonusStatus
        // to List<AvailableBonus> is checked at runtime only for the List part, so an element of
        // the wrong type fails later, wherever that element is read.
        collectFlow(
            prepareFlow(
                combine(
                    flow1 = getAvailablePromotionsUseCase(),
                    flow2 = welmeRixInteractor.observeBonuses().asFlow(),
                    flow3 = stateFlow,
                    flow4 = state,
                    flow5 = userManager.getLoginEventsOnIo().asFlow(),
                    flow6 = welmeRixInteractor.subject.asFlow(),
                    transform = { promotions, bonuses, config, promotionsState, user, bonusStatus ->
                        mapBonuses(this@AvailablePromotionsViewModel)(
                            promotions,
                            bonuses,
                            config,
                            promotionsState,
                            user,
                            bonusStatus as List<AvailableBonus>
                        )
                    }
                )
            ),
            ::updateUiState
        )
    }
}
