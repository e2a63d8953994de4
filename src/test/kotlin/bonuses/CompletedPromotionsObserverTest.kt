/*
 * Runs CompletedPromotionsObserver against a bonus repository holding one honey-token bonus and a
 * promotions fake that counts collections of its promotions flow. For each API mode it takes the
 * first emission of observePromotions(true) and checks the offered bonus ids. The load count shows
 * that promotions are collected once when isBetlerApi is false and never when it is true. The user
 * data config leaves every field empty or off except the hub flag, the locale and isBetlerApi.
 */
package bonuses

import app.bonus.mapping.BonusMapper
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.offer.transform.GetPromotionsUseCase
import bonusdata.BonusRepository
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.promotions.domain.model.Promotion
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import promotion.available.StaticPromotion
import promotions.PromotionsRepository
import promotions.PromotionsUpdates
import user.config.UserDataPathSubConfig

class CompletedPromotionsObserverTest {

    private class Promotions : PromotionsRepository {
        /**
         * Rises each time promotionsFlow is collected, because a flow builder runs its body once
         * per collector.
         */
        var loads = 0
        override val promotionsUpdates = PromotionsUpdates(kotlinx.coroutines.flow.MutableSharedFlow<Unit>())
        override val promotionsFlow: Flow<List<Promotion>> = flow { loads++; emit(emptyList()) }
        override val staticPromotionsFlow: Flow<List<StaticPromotion>> = emptyFlow()
        override fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String) = emptyFlow<Unit>()
        override fun optInPromotion(optInCode: String) = emptyFlow<Unit>()
    }

    /**
     * runBlocking returns the first list observePromotions emits.
     */
    private fun offers(isBetlerApi: Boolean, promotions: Promotions) = runBlocking {
        // toBonusItem may return null; the !! requires this honey-token bonus to map.
        val bonus = BonusMapper().toBonusItem(ApiBonus(id = "token", config = ApiBonusConfig.HONEY_TOKEN), isNew = true)!!
        val bonuses = object : BonusRepository {
            override val bonuses = flowOf(listOf(bonus))
            override suspend fun refreshBonuses(withDelay: Boolean) = Unit
        }
        val configs = object : UserDataConfigProvider {
            // flowOf emits the single config and completes.
            override val configFlow = flowOf(config(isBetlerApi))
        }
        // first() cancels the flow after its first emission, so loads counts only the collections
        // made up to that point.
        CompletedPromotionsObserver(bonuses, GetPromotionsUseCase(promotions), configs).observePromotions(true).first()
    }

    @Test
    fun eachBonusIsOfferedAndPromotionsArePolledOnlyOffTheBetlerApi() {
        val iCore = Promotions()
        assertEquals(listOf("token"), offers(isBetlerApi = false, iCore).map { it.bonus.bonusId })
        // Off the Betler API, promotions are collected exactly once.
        assertEquals(1, iCore.loads)

        // A fresh fake keeps the first run's count from carrying over.
        val betler = Promotions()
        assertEquals(listOf("token"), offers(isBetlerApi = true, betler).map { it.bonus.bonusId })
        // On the Betler API the bonus is still offered, but promotions are never collected.
        assertEquals(0, betler.loads)
    }

    /**
     * Only isBetlerApi varies between runs; the hub stays on and the locale is "hr".
     */
    private fun config(isBetlerApi: Boolean) = UserDataConfig(
        originHeader = null, userApiEndpoint = "", legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = false,
        staticPromotionsLanguage = "en", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = true, primaryDateTimeFormat = "",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        isBiometricEnabled = false, isRafEnabled = false, isBetlerApi = isBetlerApi, wafIntegrationUrl = "",
        wafDomainName = "", availableLicenses = emptyList(), locale = "hr",
    )
}
