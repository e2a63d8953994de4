package feature.bonus.active

import app.bonus6.ActiveBonusesUiMapper
import app.consent.UserManager
import app.di.FlowOperator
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
import callbacks.StateCallback
import com.bumptech.glide.c_2
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import napoleon.licenses.UserDataFlowLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.await
import state.StateHolder
import transforms.StateTransform

class ActiveBonusesViewModel internal constructor(
    private val promotionsAndBonusesSharedContract: PromotionsSharedContract,
    private val getActiveBonusesAvailableAmountTotalsUseCase: BonusDependencies,
    private val observeActiveBonusesUseCase: CompletedPromotionsObserver,
    private val activeBonusesScreenMapper: ActiveBonusesUiMapper,
    private val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider,
    private val userManager: UserManager
) : BaseInteractorViewModel<ScreenEventBase>(), PushState {

    /**
     * State starts as an empty set and false. Only DetailsClick and EmptyScreenEvent change it
     * here.
     */
    private val mutableState = StateHolder(
        ActiveBonusesState(HashSet(), false)
    )

    // Emits the first bonus config value once
    private val isAvailableBonusLogin = c_2.c0(
        flow {
            // firstOrError fails this flow if the config stream completes without emitting. await
            // suspends until the first item arrives.
            emit(userFeatureBonusConfigProvider.bonusConfig.asObservable().firstOrError().await())
        }
    )

    override fun handleAction(actionData: ScreenEventBase) {
        // Base handling runs first for every event, before the branches below.
        super.handleAction(actionData)
        // Event types not listed here have no effect beyond the base handling.
        when (actionData) {
            is DetailsClick -> mutableState.update(StateCallback(11, actionData))
            is RestrictionClick -> {
                val screenType = actionData.screenType
                // Only browser restrictions navigate, and only with a non-null url. Other screen
                // types and null urls are ignored.
                if (screenType === CoreUiScreenType.BROWSER) {
                    val url = actionData.termsAndConditionsUrl
                    if (url != null) {
                        navigate(NavigationEffect(screenType, BrowserFragmentArgsData(url, actionData.termsAndConditionsTitle)))
                    }
                }
            }
            is EmptyScreenEvent -> mutableState.update(StateTransform(22))
            is FaqClick -> navigate(
                NavigationEffect(CoreUiScreenType.BROWSER, BrowserFragmentArgsData(actionData.faqUrl))
            )
            is ActionButtonClick -> navigate(NavigationEffect(actionData.screenType))
        }
    }

    override fun onEmptyScreenActionClick() {
        // This opens the available-promotions page through the shared contract rather than
        // emitting a navigation effect.
        promotionsAndBonusesSharedContract.selectPage(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION)
    }

    override fun onActive() {
        // Each onActive call builds new flows. true is passed to both use cases.
        val availableAmountTotalsFlow = getActiveBonusesAvailableAmountTotalsUseCase.invoke(true)
        val activeBonusesPromotionsFlow = observeActiveBonusesUseCase.observePromotions(true)
        val loginEventsFlow = userManager.getLoginEventsOnIo().asFlow()

        // Five flows are combined, with mutableState among them, so local state changes feed the
        // same pipeline as the remote data and login events.
        collectFlow(
            prepareFlow(
                this,
                FlowOperator(
                    arrayOf<Flow<*>>(
                        availableAmountTotalsFlow,
                        activeBonusesPromotionsFlow,
                        isAvailableBonusLogin,
                        mutableState,
                        loginEventsFlow
                    ),
                    28,
                    UserDataFlowLambda(this, null, 1)
                )
            ),
            StateCallback(12, this)
        )
    }
}
