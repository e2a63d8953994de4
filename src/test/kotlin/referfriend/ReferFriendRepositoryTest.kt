/*
 * Serves referral status and info from a loopback server and configures the RAF API service from
 * Koin's graph. It signs a user in through the user repository's login events, then collects the
 * referral repository's UI state on a background coroutine. After the first state, the server's
 * status is swapped to two friends and a code is claimed. The test waits for a state with both
 * friends and checks it belongs to the signed-in user. Finally it checks the claim request appears
 * exactly once.
 */
package referfriend

import app.consent.UserRepository
import app.featureflags3.UserDataConfig
import app.referfriend.ReferFriendRepositoryMapperInputModel
import app.user.session.UserSessionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import raf.api.RafApiService
import testutil.online
import user.config.UserDataPathSubConfig
import testutil.put

@RunWith(RobolectricTestRunner::class)
class ReferFriendRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds the status JSON with one confirmed friend object per name inside a friends array. For
     * example, two names give two comma-separated objects.
     */
    private fun friends(vararg names: String) =
        names.joinToString(",", """{"friends":[""", "]}") { """{"firstName":"$it","isConfirmed":true,"reward":15.0}""" }

    @Test
    fun aClaimedRewardReloadsTheSignedInUsersReferralStatus() = runBlocking {
        LoopbackApiServer().use { server ->
            server.put("/api-gw/loyalty/getStatus?username=ana", friends("Rita"))
            server.put("/api-gw/loyalty/getInfo", "{}")
            online()
            val koin = GlobalContext.get()
            // The user API's config, as the session manager hands it on; then the user signs in.
            koin.get<RafApiService>().updateValue(config("${server.baseUrl}/"))
            // The login is published before the repository is taken from Koin, so its state is
            // built for this user.
            koin.get<UserRepository>().loginEvents.onNext(UserSessionData(7L, "ana", null, "s", null, null, null, null, "t"))
            val repository = koin.get<ReferFriendRepository>()

            val states = Channel<ReferFriendRepositoryMapperInputModel>(Channel.UNLIMITED)
            // Collection runs on the IO dispatcher because runBlocking's thread is busy with the
            // receives below. The channel is unlimited, so send never suspends and no state is
            // dropped.
            val job = launch(Dispatchers.IO) { repository.uiState.collect { states.send(it) } }
            withTimeout(10_000) {
                assertEquals(listOf("Rita"), states.receive().status.friends!!.map { it.firstName })
                server.put("/api-gw/loyalty/getStatus?username=ana", friends("Rita", "Ivo"))
                repository.claimCode("FRIEND10")
                // States that still show one friend are skipped until the reload with two friends
                // arrives. The surrounding timeout ends the wait if that reload never comes.
                var state = states.receive()
                while (state.status.friends!!.size < 2) state = states.receive()
                assertEquals("ana", state.user.username)
            }
            // The collector is cancelled here because runBlocking waits for its child coroutines,
            // and the collect would otherwise never end.
            job.cancel()

            // single fails if the claim was sent zero times or more than once.
            val claim = server.requests.single { it.path == "/api-gw/loyalty/claimCode" }
            assertTrue(claim.body, claim.body.contains("\"code\":\"FRIEND10\""))
        }
    }

    /**
     * Same config shape as the service test: only the user API endpoint is set, and the referral
     * flag is on.
     */
    private fun config(userApi: String) = UserDataConfig(
        originHeader = null, userApiEndpoint = userApi, legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = false,
        staticPromotionsLanguage = "hr", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = true, primaryDateTimeFormat = "",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        locale = "hr", isBiometricEnabled = false, isRafEnabled = true, isBetlerApi = true,
        wafIntegrationUrl = "", wafDomainName = "", availableLicenses = emptyList(),
    )
}
