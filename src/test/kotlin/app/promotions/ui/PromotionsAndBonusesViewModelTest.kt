/*
 * Checks what PromotionsAndBonusesViewModel does on start for a signed-in user. It should refresh
 * bonuses once without delay, ask the promotions repository for a refresh, and build the four hub
 * tabs with the page from its args selected. The repository here is a small class whose only live
 * part is the requests flow behind promotionsUpdates; its other flows are empty.
 * KeyEchoTextFormatter returns text keys as the tab titles, so the test compares keys.
 */
package app.promotions.ui

import app.consent.FakeUserManager
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.offer.transform.SyncPromotionsUseCase
import app.promotions.page.PromotionsAndBonusesPage
import app.promotions.tabs.PromotionsAndBonusesUiMapper
import app.user.session.UserSession
import app.user.session.UserSessionData
import bonus.Bonus
import bonusdata.BonusRepository
import bonuses.BonusRefresher
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.promotions.domain.model.Promotion
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import localization3.KeyEchoTextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import promotion.available.StaticPromotion
import promotions.PromotionsRepository
import promotions.PromotionsUpdates
import kotlinx.coroutines.flow.MutableSharedFlow
import user.config.UserDataPathSubConfig

@RunWith(RobolectricTestRunner::class)
class PromotionsAndBonusesViewModelTest {

    /**
     * Implements the repository interface with empty flows everywhere except promotionsUpdates,
     * which is built over requests so the test can see what is sent through it.
     */
    private class Promotions : PromotionsRepository {
        /**
         * A MutableSharedFlow with no replay drops emissions while no one collects, so the
         * collector below must subscribe before the view model starts.
         */
        val requests = MutableSharedFlow<Unit>()
        override val promotionsUpdates = PromotionsUpdates(requests)
        override val promotionsFlow: Flow<List<Promotion>> = emptyFlow()
        override val staticPromotionsFlow: Flow<List<StaticPromotion>> = emptyFlow()
        override fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String) = emptyFlow<Unit>()
        override fun optInPromotion(optInCode: String) = emptyFlow<Unit>()
    }

    @Test
    fun openingTheHubRefreshesBonusesAndPromotionsAndGivesTheSignedInUserEveryTab() {
        // Records the withDelay argument of each refreshBonuses call.
        val bonusRefreshes = mutableListOf<Boolean>()
        val bonuses = object : BonusRepository {
            override val bonuses = flowOf(emptyList<Bonus>())
            override suspend fun refreshBonuses(withDelay: Boolean) {
                bonusRefreshes += withDelay
            }
        }
        val configs = object : UserDataConfigProvider {
            override val configFlow = flowOf(config())
        }
        val promotions = Promotions()
        var promotionsRefreshed = false
        // Dispatchers.Unconfined runs the launched block at once on this thread up to first(), so
        // the subscription exists before start(); promotionsRefreshed turns true on the first
        // request.
        CoroutineScope(Dispatchers.Unconfined).launch {
            promotions.requests.first()
            promotionsRefreshed = true
        }
        val users = object : FakeUserManager() {
            // getLoginEventsOnIo emits a single signed-in session, which the view model is
            // expected to act on.
            override fun getLoginEventsOnIo(): Observable<UserSession> =
                Observable.just(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))
        }

        val viewModel = PromotionsAndBonusesViewModel(
            PromotionsAndBonusesUiMapper(KeyEchoTextFormatter()),
            users,
            BonusRefresher(bonuses, configs),
            SyncPromotionsUseCase(promotions, configs),
            PromotionsAndBonusesArgsData(PromotionsAndBonusesPageType.ACTIVE_PROMOTION),
        )
        // start() begins the refreshes, and idling the main looper runs what start() posted there
        // before the checks.
        viewModel.start()
        ShadowLooper.idleMainLooper()

        // Exactly one bonus refresh is expected, with withDelay false.
        assertEquals(listOf(false), bonusRefreshes)
        assertTrue(promotionsRefreshed)
        val pager = viewModel.getCurrentState()!!
        assertEquals(
            listOf("promotion_hub.tab_offers", "promotion_hub.tab_in_progress", "promotion_hub.tab_bonuses", "promotion_hub.tab_history"),
            pager.pages.map { (it as PromotionsAndBonusesPage).title.toString() },
        )
        // 1 is the position of ACTIVE_PROMOTION, the page the args ask for.
        assertEquals(1, pager.currentPage)
    }

    /**
     * This has the same shape as the repository test's config, but with isBetlerApi false and
     * staticPromotionsLanguage set to en.
     */
    private fun config() = UserDataConfig(
        originHeader = null, userApiEndpoint = "", legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = false,
        staticPromotionsLanguage = "en", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = true, primaryDateTimeFormat = "",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        isBiometricEnabled = false, isRafEnabled = false, isBetlerApi = false, wafIntegrationUrl = "",
        wafDomainName = "", availableLicenses = emptyList(), locale = "hr",
    )
}
