/*
 * Tests the promotions repository against a user manager whose Betler calls are overridden in each
 * test, with real network clients and mappers, and a fixed config that supplies the locale. Each
 * test builds the repository through repository(), then reads promotionsFlow or calls
 * updatePlayerPromotion. It then checks what the overridden calls received and what the mapped
 * list holds. The overridden calls record their arguments inside also, so a call is recorded when
 * the repository asks for the flow, before anything collects it. The global Koin context is
 * stopped after each test so no graph outlives it.
 */
package app.promotions

import android.content.Context
import android.net.ConnectivityManager
import app.common.BuildTypeConfig
import app.integration.UserAgentConfig
import config2.AppConfig
import network.metrics.NetworkClientMetricsInterceptor
import androidx.test.core.app.ApplicationProvider
import app.bonus.mapping.BonusMapper
import app.consent.FakeUserManager
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.integration.NetworkClients
import app.promotion.mapper.BonusPromotionMapper
import app.promotions.mapper.BetlerStaticPromotionsMapper
import app.promotions.mapper.ICorePromotionsMapper
import app.user.session.UserSession
import app.user.session.UserSessionData
import com.google.gson.Gson
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import com.norrivia.user.data.promotions.domain.model.Promotion
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promotion.model.AvailablePromotion
import user.config.UserDataPathSubConfig

@RunWith(RobolectricTestRunner::class)
class PromotionsRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signedInUsersBetlerPromotionsAreLoadedInTheConfiguredLocaleAndMapped() = runBlocking {
        // Holds the locale of every getBetlerPromotions call; the test expects exactly one call,
        // with hr.
        val locales = mutableListOf<String>()
        // The signed-in session makes the repository load promotions for a user; the second list
        // entry has no id and is expected to be left out of the mapped list.
        val users = object : FakeUserManager() {
            override fun observeUser(): Observable<UserSession> =
                Observable.just(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))

            // The also block appends the locale when the flow is created, so the list counts calls
            // rather than collections.
            override fun getBetlerPromotions(locale: String) = flowOf(
                listOf(promotion("p-7", "Spin week"), promotion(null, "No id")),
            ).also { locales += locale }
        }
        val repository = repository(users)

        @Suppress("UNCHECKED_CAST")
        val promotions = withTimeout(10_000) { repository.promotionsFlow.first() } as List<Promotion>

        // config() sets both locale and staticPromotionsLanguage to hr, so this assertion holds
        // whichever of the two is passed.
        assertEquals(listOf("hr"), locales)
        // single() fails if the entry with no id survived mapping; the ELIGIBLE entry is expected
        // to become an AvailablePromotion.
        val available = promotions.single() as AvailablePromotion
        assertEquals("p-7", available.promotionId)
        assertEquals("Spin week", available.promotionFriendlyName)
        // promotion() builds campaignId as c- plus the id, so p-7 gives c-p-7, which the mapping
        // exposes as the analytics id.
        assertEquals("c-p-7", available.analyticsPromotionId)
        // FREE_SPINS follows from the ApiBonusConfig.FREE_SPINS bonus config that promotion()
        // sets.
        assertEquals(Promotion.BonusType.FREE_SPINS, available.bonusType)
    }

    @Test
    fun aBetlerPromotionUpdateGoesOutInTheConfiguredLocaleAndReplacesThePromotionInTheList() = runBlocking {
        // Each updatePlayerPromotion call is recorded as one string of locale, action and id.
        val updates = mutableListOf<String>()
        val users = object : FakeUserManager() {
            override fun observeUser(): Observable<UserSession> =
                Observable.just(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))

            override fun getBetlerPromotions(locale: String) = flowOf(listOf(promotion("p-7", "Spin week")))

            override fun updatePlayerPromotion(locale: String, action: BetlerUpdatePlayerPromotionAction, promotionId: String) =
                flowOf(promotion(promotionId, "Spin week, opted in")).also { updates += "$locale $action $promotionId" }
        }
        val repository = repository(users)

        // The update is collected on another dispatcher so that this coroutine can watch
        // promotionsFlow at the same time; the list is expected to change only once the update's
        // response arrives.
        val update = launch(Dispatchers.Default) {
            repository.updatePlayerPromotion(BetlerUpdatePlayerPromotionAction.OPT_IN, "p-7").collect()
        }
        withTimeout(10_000) {
            // Waits until the only listed promotion carries the name from the update's response,
            // which shows that the response replaced p-7 rather than being added beside it.
            repository.promotionsFlow.first { it.singleOrNull()?.promotionFriendlyName == "Spin week, opted in" }
        }
        // runBlocking waits for its children, so cancelling lets it return even if the update's
        // flow were still running.
        update.cancel()

        // The action prints as its enum name, OPT_IN, in the recorded string.
        assertEquals(listOf("hr OPT_IN p-7"), updates)
    }

    @Test
    fun aBetlerPromotionUpdateEndsOnceItIsApplied() = runBlocking {
        val users = object : FakeUserManager() {
            override fun observeUser(): Observable<UserSession> =
                Observable.just(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))

            override fun getBetlerPromotions(locale: String) = flowOf(listOf(promotion("p-7", "Spin week")))

            override fun updatePlayerPromotion(locale: String, action: BetlerUpdatePlayerPromotionAction, promotionId: String) =
                flowOf(promotion(promotionId, "Spin week, opted in"))
        }
        val repository = repository(users)

        // The update's flow completes, as the opt-in that collects it waits for its end.
        withTimeout(10_000) { repository.updatePlayerPromotion(BetlerUpdatePlayerPromotionAction.OPT_IN, "p-7").collect() }
    }

    /**
     * Builds the repository under test with real NetworkClients on the Robolectric application
     * context and an ICore mapper that returns null for every promotion. The api
     * PromotionsRepository is another class with the same simple name, hence its full path.
     */
    private fun repository(users: FakeUserManager): PromotionsRepository {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val clients = NetworkClients(
            context,
            context.getSystemService(ConnectivityManager::class.java)!!,
            BuildTypeConfig(),
            NetworkClientMetricsInterceptor(),
            UserAgentConfig(AppConfig(appName = "games", versionName = "4.7.1")),
        )
        // configFlow emits this single config and then completes.
        val configs = object : UserDataConfigProvider {
            override val configFlow = flowOf(config())
        }
        return PromotionsRepository(
            users,
            object : ICorePromotionsMapper {
                override fun mapPromotion(apiICorePromotion: ApiICorePromotion): Promotion? = null
            },
            BonusPromotionMapper(BonusMapper()),
            app.promotions.api.PromotionsRepository(clients, Gson()),
            BetlerStaticPromotionsMapper(),
            configs,
        )
    }

    /**
     * Every compared field derives from id and name: campaign c-<id>, bonus b-<id>. A null id is
     * templated as the text null, as in c-null.
     */
    private fun promotion(id: String?, name: String) = ApiBetlerPromotion(
        promotionId = id,
        customerPromotionStatus = ApiBetlerPromotion.CustomerPromotionStatus.ELIGIBLE,
        promotion = ApiBetlerPromotion.Promotion(
            campaignId = "c-$id",
            bonus = ApiBonus(id = "b-$id", config = ApiBonusConfig.FREE_SPINS, freeSpins = 20),
            name = name,
            dates = null,
            qualificationCriteria = null,
            promotionStatus = ApiBetlerPromotion.PromotionStatus.RUNNING,
            termsAndConditionsUrl = null,
            campaignImages = null,
        ),
        qualificationProgress = null,
        optInDate = null,
    )

    /**
     * Only locale, staticPromotionsLanguage, isBetlerApi and isPromotionHubEnabled hold values
     * other than empty strings, false or defaults.
     */
    private fun config() = UserDataConfig(
        originHeader = null, userApiEndpoint = "", legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = false,
        staticPromotionsLanguage = "hr", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = true, primaryDateTimeFormat = "",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        locale = "hr", isBiometricEnabled = false, isRafEnabled = false, isBetlerApi = true,
        wafIntegrationUrl = "", wafDomainName = "", availableLicenses = emptyList(),
    )
}
