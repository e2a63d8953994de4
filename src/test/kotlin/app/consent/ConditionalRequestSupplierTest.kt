/*
 * Checks which user-server call ConditionalRequestSupplier makes for each way it is built. With
 * true it calls the V3 bonus list with the locale, with false it calls the player-bonuses call,
 * and with a bonus code it asks for the available bonuses. A java.lang.reflect.Proxy implements
 * UserApi and records each method name with its arguments. repository() wires a real
 * UserRepository over a UserApiService set to that proxy. The three suppliers run one after
 * another on one repository, so sent must list their calls in that order.
 */
package app.consent

import android.content.Context
import android.net.ConnectivityManager
import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.core.concurrency.RxSchedulers
import app.feature.responsevalidation.ValidationDependencies
import app.feature.responsevalidation.ValidationRules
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
import com.norrivia.user.pref.RegistrationKycPreferencesManager
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.emptyFlow
import network.metrics.NetworkClientMetricsInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rest.cache.RestCache
import user.config.UserDataPathSubConfig
import user.transactions.BaseResponse
import useraccount.AccountStorage
import java.lang.reflect.Proxy
import testutil.flags

/**
 * With a plain Application the app's own application class is not created, so the only Koin graph
 * is the one repository() starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConditionalRequestSupplierTest {

    /**
     * The Robolectric application is the Context for every storage and network part built below.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val gson = Gson()

    /** The user server: records each call with its arguments and answers with a successful empty response. */
    private val sent = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * args is null for a method with no parameters, hence orEmpty. The list keeps the arguments in
     * declared order, which the assertion compares.
     */
    private val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
        sent += method.name to args.orEmpty().toList()
        // Every method gets the same Single of a successful BaseResponse with an empty list as
        // data, so the test checks which call is made, not how the answer is used.
        Single.just(BaseResponse<Any?>(success = true, data = emptyList<Any>()))
    } as UserApi

    /**
     * Stops the graph that repository() started, so the next test's startKoin does not find one
     * running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The locale goes to the V3 call unchanged. The other two calls get "api/v1" as their first
     * argument, which the test itself never passes.
     */
    @Test
    fun playerBonusesComeFromTheV3ListOrThePlayerBonusesCallAndABonusCodeAsksTheAvailableBonuses() {
        // One repository serves all three suppliers, so all their calls land in the same sent
        // list.
        val users = repository()

        (ConditionalRequestSupplier(true, users, "pt-BR").get() as Single<*>).blockingGet()
        (ConditionalRequestSupplier(false, users, "pt-BR").get() as Single<*>).blockingGet()
        (ConditionalRequestSupplier(users, "WELCOME").get() as Single<*>).blockingGet()

        // Built with true, the supplier calls getPlayerBonusesV3 with only the locale. Built with
        // false, it calls getPlayerBonuses with "api/v1" and true. The bonus code goes to
        // getAvailableBonuses after the same path.
        assertEquals(
            listOf(
                "getPlayerBonusesV3" to listOf("pt-BR"),
                "getPlayerBonuses" to listOf("api/v1", true),
                "getAvailableBonuses" to listOf("api/v1", "WELCOME"),
            ),
            sent,
        )
    }

    /**
     * Only the country config, the crash reporter and the config provider are faked. Every other
     * part is real and built on the Robolectric context, with the UserApiService pointed at the
     * recording proxy.
     */
    private fun repository(): UserRepository {
        // Every CountryConfig call returns the string "games".
        val country = Proxy.newProxyInstance(CountryConfig::class.java.classLoader, arrayOf(CountryConfig::class.java)) { _, _, _ -> "games" } as CountryConfig
        // The !! fails the test at once if Robolectric gives no ConnectivityManager.
        val clients = NetworkClientFactory(
            context, context.getSystemService(ConnectivityManager::class.java)!!, BuildTypeConfig(),
            NetworkClientMetricsInterceptor(), UserAgentConfig(country),
        )
        // Crash reports are dropped.
        val reporter = object : CrashlyticsReporter {
            override fun recordError(exception: Throwable, vararg logs: String) = Unit
        }
        // The API clients take the app's response check from its graph; here one whose flag answers off.
        startKoin { modules(module { single { ValidationRules(ValidationDependencies(gson, reporter, flags(emptyMap()))) } }) }
        // Built after startKoin, as the API clients need the graph's ValidationRules.
        val userApi = UserApiService(clients, CookieInterceptor(), ClientSourceInterceptor("ANDROID_GAMES"), OriginInterceptor(), context, gson)
        // Blocks until the client has taken the config with the loopback endpoint, before setApi
        // puts the proxy in place.
        userApi.syncConfig(config()).blockingAwait()
        userApi.setApi(api).blockingAwait()
        // An empty flow, so the repository gets no user-data config from it.
        val configs = object : UserDataConfigProvider {
            override val configFlow = emptyFlow<UserDataConfig>()
        }
        // BonusStateHolder and WelmeRixManager get the same userApi, so any calls they make also
        // reach the proxy.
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
     * Apart from the loopback endpoint, the language and the date format, the strings are empty,
     * originHeader is null and every switch is false.
     */
    private fun config() = UserDataConfig(
        originHeader = null, userApiEndpoint = "http://127.0.0.1/", legacyUserApiEndpoint = "", domainEndpoint = "",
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
