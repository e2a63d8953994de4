/*
 * Checks how PromotionOptInUseCase opts into a promotion depending on the isBetlerApi flag of the
 * user data config. Fake promotion and bonus repositories add a line to calls for each method they
 * run, and each test compares the exact sequence. With the flag on, opting in goes through
 * updatePlayerPromotion by promotion id. With it off, it goes through optInPromotion by code, and
 * bonuses are refreshed once per emitted value.
 */
package app.offer.transform

import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import bonusdata.BonusRepository
import bonuses.BonusRefresher
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import promotions.PromotionsRepository
import promotions.PromotionsUpdates
import user.config.UserDataPathSubConfig

class PromotionOptInUseCaseTest {

    /**
     * Both fakes write to this list in call order. JUnit makes a new instance for each test, so
     * the list starts empty every time.
     */
    private val calls = mutableListOf<String>()

    private val repository = object : PromotionsRepository {
        override val promotionsUpdates = PromotionsUpdates(kotlinx.coroutines.flow.MutableSharedFlow<Unit>())
        override val promotionsFlow = emptyFlow<List<com.norrivia.user.data.promotions.domain.model.Promotion>>()
        override val staticPromotionsFlow = emptyFlow<List<promotion.available.StaticPromotion>>()

        // The call is recorded when the method runs, not when the returned flow is collected.
        override fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String) =
            flowOf(Unit).also { calls += "update $action $promotionId" }

        // The flow emits two values, so a refresh per emission shows up twice.
        override fun optInPromotion(optInCode: String) =
            flowOf("opted", "confirmed").also { calls += "optIn $optInCode" }
    }

    private val bonuses = object : BonusRepository {
        override val bonuses = emptyFlow<List<bonus.Bonus>>()
        override suspend fun refreshBonuses(withDelay: Boolean) {
            calls += "refresh $withDelay"
        }
    }

    /**
     * The bonus refresher and the API check read the same one-value config flow, so they agree on
     * the flag.
     */
    private fun useCase(betlerApi: Boolean): PromotionOptInUseCase {
        val configs = object : UserDataConfigProvider {
            override val configFlow = flowOf(config(betlerApi))
        }
        return PromotionOptInUseCase(repository, BonusRefresher(bonuses, configs), GetIsBetlerApiUseCase(configs))
    }

    @Test
    fun betlerApiOptsInByPromotionIdWithoutReloadingBonuses() = runBlocking {
        useCase(betlerApi = true).optInPromotion("CODE", "p-7")

        // No refresh line appears, so bonuses are not reloaded on this path.
        assertEquals(listOf("update OPT_IN p-7"), calls)
    }

    @Test
    fun legacyApiOptsInByCodeAndReloadsBonusesOnEachEmission() = runBlocking {
        useCase(betlerApi = false).optInPromotion("CODE", "p-7")

        // Traced: optInPromotion records "optIn CODE". Its flow then emits "opted" and
        // "confirmed", and each emission calls refreshBonuses(true), which gives two refresh
        // lines.
        assertEquals(listOf("optIn CODE", "refresh true", "refresh true"), calls)
    }

    /**
     * Every field except isBetlerApi is empty or off, so only the flag differs between the two
     * tests.
     */
    private fun config(betlerApi: Boolean) = UserDataConfig(
        originHeader = null, userApiEndpoint = "", legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = false,
        staticPromotionsLanguage = "en", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = false, primaryDateTimeFormat = "",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        isBiometricEnabled = false, isRafEnabled = false, isBetlerApi = betlerApi, wafIntegrationUrl = "",
        wafDomainName = "", availableLicenses = emptyList(),
    )
}
