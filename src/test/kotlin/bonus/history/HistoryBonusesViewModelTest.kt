/*
 * Builds the history bonuses view model by hand from fakes: no bonuses, no promotions, a bonus
 * config with the hub on, a user manager reporting one login, and a pager that records each page
 * it selects. The UI mapper comes from Koin. After start, the test polls until the screen state
 * becomes an items-with-empty-state. It then checks that the items are empty and that the empty
 * description matches the mapper's own localization of "bonus.history.empty.description". Reset
 * must select the available promotions page exactly once.
 */
package bonus.history

import app.bonus.HistoryBonusesUiMapper
import app.consent.FakeUserManager
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.featureflags3.UserFeatureBonusConfig
import app.featureflags3.UserFeatureBonusConfigProvider
import app.navigation4.ItemsWithEmptyState
import app.offer.transform.ClearPromotionsUseCase
import app.offer.transform.GetPromotionsUseCase
import app.offer.transform.ObservePromotionsUseCase
import app.promotions.ui.PromotionsSharedContract
import app.user.session.UserSession
import app.user.session.UserSessionData
import bonus.Bonus
import bonusdata.BonusRepository
import bonuses.PromotionsDependencies
import com.norrivia.core.model.CountryType
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.promotions.domain.model.Promotion
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import promotion.available.StaticPromotion
import promotions.PromotionsRepository
import promotions.PromotionsUpdates
import java.text.DecimalFormat

@RunWith(RobolectricTestRunner::class)
class HistoryBonusesViewModelTest {

    /**
     * The promotions flow emits one empty list; the static promotion, update and opt-in flows emit
     * nothing and complete.
     */
    private class Promotions : PromotionsRepository {
        /**
         * Nothing is ever emitted into this update stream.
         */
        override val promotionsUpdates = PromotionsUpdates(kotlinx.coroutines.flow.MutableSharedFlow<Unit>())
        override val promotionsFlow: Flow<List<Promotion>> = flowOf(emptyList())
        override val staticPromotionsFlow: Flow<List<StaticPromotion>> = emptyFlow()
        override fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String) = emptyFlow<Unit>()
        override fun optInPromotion(optInCode: String) = emptyFlow<Unit>()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun withNothingFinishedTheHistoryShowsItsEmptyStateAndResetOpensAvailablePromotions() {
        // Holds each selectPage argument in call order.
        val pages = mutableListOf<PromotionsAndBonusesPageType>()
        val pager = object : PromotionsSharedContract {
            override fun selectPage(pageType: PromotionsAndBonusesPageType) {
                pages += pageType
            }
        }
        val bonuses = object : BonusRepository {
            override val bonuses = flowOf(emptyList<Bonus>())
            // Refresh does nothing, so the bonuses stay the single empty list.
            override suspend fun refreshBonuses(withDelay: Boolean) = Unit
        }
        val promotions = Promotions()
        val config = UserFeatureBonusConfig(
            currency = "EUR", moneyFormat = DecimalFormat("0.00"), staticImageUrl = "", bonusActiveFaqUrl = "",
            bonusTermsAndConditionsUrl = "", liveDealerEnabled = false, isPromotionHubEnabled = true,
            welmeRixTypesOrder = emptyList(), isBetlerApi = false,
        )
        // Nothing implements the bonus config provider yet; this one answers the config.
        val configs = object : UserFeatureBonusConfigProvider {
            override val configFlow = flowOf(config)
            override val bonusConfig = configFlow
            // Every config source answers the same config, whichever one the view model reads.
            override fun observeV3Bonuses(): Observable<UserFeatureBonusConfig> = Observable.just(config)
            override suspend fun getConfig() = config
            // Answers the first declared country type.
            override fun getCountryType() = CountryType.values().first()
        }
        val users = object : FakeUserManager() {
            // Emits one session for user id 7 and then completes.
            override fun getLoginEventsOnIo(): Observable<UserSession> =
                Observable.just(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))
        }
        // The mapper comes from Koin so that the expected empty text below uses the same
        // localization manager as the view model.
        val mapper = GlobalContext.get().get<HistoryBonusesUiMapper>()
        val viewModel = HistoryBonusesViewModel(
            pager,
            PromotionsDependencies(bonuses, ClearPromotionsUseCase(promotions), GetPromotionsUseCase(promotions),
                object : UserDataConfigProvider { override val configFlow = emptyFlow<UserDataConfig>() }),
            ObservePromotionsUseCase(promotions), mapper, configs, users,
        )

        viewModel.start()
        // Waits up to 10 s of wall-clock time, sleeping 20 ms and then running main looper work,
        // so that both work on other threads and posted main-thread work can move the state on.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.screenState.value !is ItemsWithEmptyState && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // If the deadline passes first, this cast throws rather than the asserts failing.
        val state = viewModel.screenState.value as ItemsWithEmptyState
        assertTrue(state.items.isEmpty())
        assertEquals(
            mapper.localizationManager.formatSpannable("bonus.history.empty.description").toString(),
            state.emptyScreenUiState!!.description.toString(),
        )

        // onReset is checked right away with no looper idling, so the page selection happens
        // synchronously.
        viewModel.onReset()
        assertEquals(listOf(PromotionsAndBonusesPageType.AVAILABLE_PROMOTION), pages)
    }
}
