/*
 * Drives the bonus pager screen. Building the view model starts a bonus reload with
 * loadBonuses(true), and onActive sets the app bar title, then collects login events paired with
 * the bonuses status. The pager's current state, read through getCurrentState, is shared by accept
 * and selectPage. accept records the page now shown, and selectPage asks for the page of a given
 * type to be opened. Both return without effect until a state exists.
 */
package app.flow.collectors

import app.bonus2.AppBarTitle
import app.bonus2.BonusPage
import app.content.mapping.FlowBuilders
import app.dispatch.FlowBuffer
import app.dispatch.SwitchLambda
import app.di.FlowOperator
import app.effect.InteractorStateViewModel
import app.featureflags3.UserFeatureBonusConfigProvider
import app.bonus4.BonusRepositoryImpl
import app.consent.UserManager
import app.consent.UserRepository
import app.navigation4.OpenPage
import app.promorewards.BonusesCountMapper
import app.promotion.BonusMapper
import bonuses.BonusRefresher
import bonuses.BonusRepositoryHolder
import napoleon.licenses.ComposedFlow
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

class BonusPagerViewModel(
    val refreshBonusesUseCase: BonusRefresher,
    val getBonusesCountUseCase: BonusRepositoryHolder,
    val mapper: BonusMapper,
    val userManager: UserManager,
    val configProvider: UserFeatureBonusConfigProvider,
    val argsData: PromotionsAndBonusesArgsData
) : InteractorStateViewModel(), StateFlowSource {

    init {
        scope.launch {
            refreshBonusesUseCase.loadBonuses(true)
        }
    }

    override fun onActive() {
        applyUiState(AppBarTitle(mapper.getString("bonus_comms.promotions_and_bonuses_title")))
        // userManager must actually be a UserRepository, and the count use case's repository must
        // be a BonusRepositoryImpl, or these casts throw.
        val loginEvents = (userManager as UserRepository).getLoginEventsOnIo().asFlow()
        val loginStateFlow = FlowBuilders.distinctUntilChanged(FlowBuffer(loginEvents, 8))
        val bonusesCountFlow = BonusesCountMapper(
            (getBonusesCountUseCase.bonusRepository as BonusRepositoryImpl).bonuses,
            getBonusesCountUseCase,
            4
        )
        // Pairs the login state with the current bonuses status.
        val composedFlow = ComposedFlow(loginStateFlow, bonusesCountFlow, BoolPairFactory.PAIR_FACTORY, 3)
        collectFlow(FlowOperator(composedFlow, 6, this)) { SwitchLambda(5, this)(it) }
    }

    /** The page the pager shows now (as the pager's page callback hands it) becomes the current one. */
    override fun accept(value: Any?) {
        val state = getCurrentState() ?: return
        // indexOf finds the position by equality. With pages [A, B, C] and value B the current
        // page becomes 1, and a value not in the list gives -1.
        applyPagerState(state.copy(currentPage = state.pages.indexOf(value)))
    }

    override fun selectPage(promotionsAndBonusesPageType: PromotionsAndBonusesPageType) {
        // Pages whose argsData is null never match. Each page must be a BonusPage or the cast
        // throws.
        val bonusPage = getCurrentState()?.pages?.firstOrNull { page ->
            (page as BonusPage).argsData?.pageType == promotionsAndBonusesPageType
        }
        // If no page has the requested type, no OpenPage event is emitted.
        if (bonusPage != null) {
            emitEvent(OpenPage(bonusPage))
        }
    }
}
