/*
 * Builds RafApiService by hand with real network clients, a cookie interceptor and a client-source
 * interceptor, and points it at a loopback API server through updateValue. It then claims a code
 * and reads the referral status. updateValue runs first because its config carries the user API
 * base URL the calls use. The server's request log then shows the claim's method, body and cookie
 * header.
 */
package raf.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.BuildTypeConfig
import app.featureflags3.UserDataConfig
import app.integration.NetworkClients
import app.integration.UserAgentConfig
import app.network2.ClientSourceInterceptor
import app.network3.CookieInterceptor
import com.google.gson.Gson
import com.norrivia.user.data.raf.data.model.ClaimCodeRequest
import config2.AppConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import loopback.LoopbackApiServer
import network.metrics.NetworkClientMetricsInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.online
import testutil.put
import user.config.UserDataPathSubConfig

@RunWith(RobolectricTestRunner::class)
class RafApiServiceTest {

    @Test
    fun aCodeIsClaimedWithTheSessionCookieAndTheStatusIsReadFromTheUserApi() = runBlocking {
        LoopbackApiServer().use { server ->
            server.put("/api-gw/loyalty/getStatus?username=ana", """{"friends":[{"id":3,"firstName":"Rita","isConfirmed":true,"reward":15.0}]}""")
            // The assert below expects this name and value to go out as "sid=s-1" in the Cookie
            // header.
            val cookies = CookieInterceptor().apply { cookieName = "sid"; cookieValue = "s-1" }
            val service = RafApiService(clients(), cookies, ClientSourceInterceptor("android"), Gson())

            // One timeout bounds the config update and both network calls.
            withTimeout(10_000) {
                service.updateValue(config("${server.baseUrl}/"))
                service.claimCode(ClaimCodeRequest("FRIEND10"))
                val friend = service.getStatus("ana").friends!!.single()
                assertEquals("Rita", friend.firstName)
                // A delta of 0.0 requires the reward to parse to exactly 15.0.
                assertEquals(15.0, friend.reward!!, 0.0)
            }

            val claim = server.requests.first { it.path == "/api-gw/loyalty/claimCode" }
            assertEquals("POST", claim.method)
            assertTrue(claim.body, claim.body.contains("\"code\":\"FRIEND10\""))
            assertEquals("sid=s-1", claim.headers["Cookie"])
        }
    }

    /**
     * Network clients on the Robolectric application context, with a fixed app name and version in
     * the user agent config.
     */
    private fun clients(): NetworkClients {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return NetworkClients(
            context,
            online(),
            BuildTypeConfig(),
            NetworkClientMetricsInterceptor(),
            UserAgentConfig(AppConfig(appName = "games", versionName = "4.7.1")),
        )
    }

    /**
     * Only userApiEndpoint carries a server address; the other fields are empty strings, false or
     * fixed values, and the referral flag isRafEnabled is true.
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
