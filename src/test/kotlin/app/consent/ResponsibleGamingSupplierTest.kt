/*
 * Checks that ResponsibleGamingSupplier sends its end time as UTC text, in the format taken from
 * UserDataConfig. Mode 0 sends selfExcludePlayer and mode 1 sends timeOutPlayer. A
 * java.lang.reflect.Proxy implements UserApi, records each method name with its last argument, and
 * answers with a successful Single. repository() builds a real UserRepository over a
 * UserApiService pointed at that proxy. Both suppliers share one repository, so sent holds the two
 * calls in run order.
 */
package app.consent

import android.content.Context
import android.net.ConnectivityManager
import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.core.concurrency.RxSchedulers
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.integration.NetworkClientFactory
import app.integration.UserAgentConfig
import app.network2.ClientSourceInterceptor
import app.network3.CookieInterceptor
import app.network3.OriginInterceptor
import app.payments.ConfigFetchingApiClient
import app.payments.InterceptingApiClient
import app.payments.TokenFetchingApiClient
import app.payments.UserApiService
import app.user.api.UserApi
import brivomex.BonusStateHolder
import brivomex.WelmeRixManager
import com.google.gson.Gson
import com.norrivia.games.core.CrashlyticsReporter
import com.norrivia.user.data.biometric.BiometricAuthApiManager
import com.norrivia.user.data.rest.model.requests.SelfExcludePlayerRequest
import com.norrivia.user.data.rest.model.requests.TimeOutPlayerRequest
import com.norrivia.user.pref.RegistrationKycPreferencesManager
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.emptyFlow
import network.metrics.NetworkClientMetricsInterceptor
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rest.cache.RestCache
import user.config.UserDataPathSubConfig
import user.transactions.BaseResponse
import useraccount.AccountStorage
import java.lang.reflect.Proxy

/**
 * A plain Application keeps the app's own application class from being created, and this test
 * starts no Koin graph of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResponsibleGamingSupplierTest {

    /**
     * Every storage and network part is built on this Robolectric application.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val gson = Gson()

    /** The user server: records each call and answers it with a successful empty response. */
    private val sent = mutableListOf<Pair<String, Any?>>()
    /**
     * Only the last argument is kept, which for these two calls is the request. A call without
     * arguments records null, because args is then null.
     */
    private val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
        sent += method.name to args?.last()
        // A success with no data is enough, since the test only waits for each Single to finish.
        Single.just(BaseResponse<Any?>(success = true))
    } as UserApi

    /**
     * Only UserApi, the country config, the crash reporter and the config provider are fakes;
     * every other collaborator is real.
     */
    private fun repository(): UserRepository {
        // Every CountryConfig call returns the string "games".
        val country = Proxy.newProxyInstance(CountryConfig::class.java.classLoader, arrayOf(CountryConfig::class.java)) { _, _, _ -> "games" } as CountryConfig
        val clients = NetworkClientFactory(
            context, context.getSystemService(ConnectivityManager::class.java)!!, BuildTypeConfig(),
            NetworkClientMetricsInterceptor(), UserAgentConfig(country),
        )
        val userApi = UserApiService(clients, CookieInterceptor(), ClientSourceInterceptor("ANDROID_GAMES"), OriginInterceptor(), context, gson)
        // The client is pointed at the recording proxy before the repository is built, so the
        // suppliers' requests reach sent.
        userApi.setApi(api).blockingAwait()
        val reporter = object : CrashlyticsReporter {
            override fun recordError(exception: Throwable, vararg logs: String) = Unit
        }
        // An empty flow, so the repository gets no config from it; the suppliers get theirs
        // through config() directly.
        val configs = object : UserDataConfigProvider {
            override val configFlow = emptyFlow<UserDataConfig>()
        }
        return UserRepository(
            userApi, ConfigFetchingApiClient(clients, context, gson),
            InterceptingApiClient(clients, context, gson, ClientSourceInterceptor("ANDROID_GAMES")),
            AccountStorage(context, gson), UserPreferencesManager(context, gson), CookieInterceptor(), configs,
            IovationManager(context), RestCache(), RegistrationKycPreferencesManager(context, gson), BonusStateHolder(userApi),
            BiometricAuthApiManager(context), WelmeRixManager(userApi::getPlayerBonuses), RxSchedulers(),
            SeonFraudService(TokenFetchingApiClient(clients, context, gson), context, RxSchedulers()),
            WafTokenManager(context, reporter),
        )
    }

    /**
     * Both requests carry the same end time; only the API method and the request type differ
     * between mode 0 and mode 1.
     */
    @Test
    fun selfExclusionAndTimeOutSendTheEndInUtcInTheConfiguredFormat() {
        val users = repository()
        // 14:30 at an offset of +2 hours is 12:30 in UTC, the time both requests must carry. The
        // day stays the same, as the shift does not cross midnight.
        val until = DateTime(2027, 3, 1, 14, 30, DateTimeZone.forOffsetHours(2))

        (ResponsibleGamingSupplier(users, until, config(), 0).get() as Single<*>).blockingGet()
        (ResponsibleGamingSupplier(users, until, config(), 1).get() as Single<*>).blockingGet()

        // The match relies on the equals of the request classes, as each recorded request is
        // compared with a newly built one.
        assertEquals(
            listOf(
                "selfExcludePlayer" to SelfExcludePlayerRequest("2027-03-01 12:30"),
                "timeOutPlayer" to TimeOutPlayerRequest("2027-03-01 12:30"),
            ),
            sent,
        )
    }

    /**
     * primaryDateTimeFormat "yyyy-MM-dd HH:mm" gives year-month-day and a 24-hour time to the
     * minute, so the 12:30 UTC end prints with no seconds and no zone.
     */
    private fun config() = UserDataConfig(
        originHeader = null, userApiEndpoint = "", legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = false,
        staticPromotionsLanguage = "en", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = false, primaryDateTimeFormat = "yyyy-MM-dd HH:mm",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        isBiometricEnabled = false, isRafEnabled = false, isBetlerApi = false, wafIntegrationUrl = "",
        wafDomainName = "", availableLicenses = emptyList(),
    )
}
