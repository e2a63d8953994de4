/*
 * Checks that BonusRepositoryImpl, on refresh, asks the user manager for player bonuses using the
 * locale and API switch from the user data config. It maps the reply with BonusMapper and exposes
 * the result through its bonuses flow. A FakeUserManager subclass supplies one logged-in session
 * and a single canned casino bonus, logging each request. A UserDataConfigProvider emits one
 * config. runBlocking lets the suspending refresh and the flow read run in order on the test
 * thread.
 */
package app.bonus4

import app.bonus.mapping.BonusMapper
import app.bonus5.ICoreBonusRepositoryMapper
import app.consent.FakeUserManager
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.user.session.UserSession
import app.user.session.UserSessionData
import com.norrivia.user.data.rest.model.PlayerBonusesResponseData
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import com.norrivia.user.data.rest.model.bonus.ApiBonusProduct
import com.norrivia.user.data.rest.model.bonus.ApiBonusState
import com.norrivia.user.data.rest.model.bonus.ApiBonusType
import com.norrivia.user.data.rest.model.bonus.ApiRewardType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import user.config.UserDataPathSubConfig

class BonusRepositoryImplTest {

    @Test
    fun playerBonusesResponseReplacesTheStoredBonuses() = runBlocking {
        // Each bonus request appends "<language> <useBonusV2Api>", so the assertion shows which
        // config values reached the call.
        val requests = mutableListOf<String>()
        val users = object : FakeUserManager() {
            // A single logged-in session, emitted as soon as anyone subscribes.
            override fun getLoginEventsOnIo(): Observable<UserSession> =
                Observable.just(UserSessionData(1L, "ana", null, null, null, null, null, null, "t"))

            override fun getPlayerBonuses2(language: String, useBonusV2Api: Boolean): Single<Any> {
                requests += "$language $useBonusV2Api"
                val casino = ApiBonus(
                    id = "casino", title = "Casino", type = ApiBonusType.BONUS, config = ApiBonusConfig.WAGERING,
                    product = ApiBonusProduct.GAMING, state = ApiBonusState.IN_PROGRESS, rewardType = ApiRewardType.DYNAMIC,
                    amount = 50.0, wageringAmount = 200.0, wageredAmount = 30.0, acceptedDate = DateTime(2026, 3, 2, 0, 0),
                )
                // Single.just emits on subscription, so the reply needs no scheduler or looper to
                // arrive.
                return Single.just(PlayerBonusesResponseData(listOf(casino)))
            }
        }
        val configs = object : UserDataConfigProvider {
            // flowOf emits this one config and then completes.
            override val configFlow = flowOf(config())
        }
        // One BonusMapper is passed directly, and a second is wrapped inside
        // ICoreBonusRepositoryMapper.
        val repository = BonusRepositoryImpl(users, BonusMapper(), ICoreBonusRepositoryMapper(BonusMapper()), configs)

        repository.refreshBonuses(false)

        // Exactly one request went out, with language hr and the V2 API off, both taken from
        // config().
        assertEquals(listOf("hr false"), requests)
        // The stored list now holds only the mapped casino bonus.
        assertEquals(listOf("casino"), repository.bonuses.first().map { it.bonusId })
    }

    /**
     * The request language comes from locale, hr, not from staticPromotionsLanguage, en.
     * useBonusV2Api supplies the second logged value.
     */
    private fun config() = UserDataConfig(
        originHeader = null, userApiEndpoint = "", legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = false,
        staticPromotionsLanguage = "en", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = false, primaryDateTimeFormat = "",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        isBiometricEnabled = false, isRafEnabled = false, isBetlerApi = false, wafIntegrationUrl = "",
        wafDomainName = "", availableLicenses = emptyList(), locale = "hr",
    )
}
