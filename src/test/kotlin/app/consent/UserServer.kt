package app.consent

import analytics.wiring.analyticsManagerForTest
import analytics4.SessionScreenVisitTracker
import app.analytics.user.UserEventLogger
import app.featureflags3.ConfigProvider
import app.featureflags3.UserDataConfig
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.UserDataConfigProvider
import app.payments.UserApiService
import app.user.session.UserSession
import app.user.session.UserSessionData
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import io.reactivex.rxjava3.core.Observable
import app.coroutines.internal.BaseUrlProvider
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import testutil.firstValue
import testutil.online

/**
 * Moves the started graph's user server to a loopback test server at [baseUrl]: the bundled user-server settings with
 * the user endpoints there, and the user REST client synced to them, as UserSessionManager's resume sync does (a test
 * that starts the app's managers calls it after that sync, which sets the bundled servers again). The device is online.
 */
fun userServerAt(baseUrl: String): UserDataConfig {
    online()
    val koin = GlobalContext.get()
    val bundled = runBlocking { koin.get<UserDataConfigProvider>().configFlow.first() }
    val config = bundled.copy(userApiEndpoint = baseUrl, legacyUserApiEndpoint = baseUrl)
    loadKoinModules(module {
        single<UserDataConfigProvider> { object : UserDataConfigProvider { override val configFlow = flowOf(config) } }
    })
    koin.get<UserApiService>().syncConfig(config).blockingAwait()
    return config
}

/** The started graph's user store with [session] published as a login publishes it. */
fun loggedIn(
    session: UserSession = UserSessionData(7L, "ana", "secret", "s-7", null, null, null, null, "t-7"),
): UserRepository = (GlobalContext.get().get<UserManager>() as UserRepository).also { it.loginEvents.onNext(session) }

/**
 * The graph's UserEventLogger, or, while the graph can't build it yet (its AnalyticsManager waits on the promotions
 * repository), one made of the same real parts.
 */
fun userEventLoggerInGraph() {
    if (runCatching { GlobalContext.get().get<UserEventLogger>() }.isSuccess) return
    val manager = analyticsManagerForTest()
    loadKoinModules(module { single { UserEventLogger(Gson(), manager, SessionScreenVisitTracker(Gson(), manager)) } })
}

/**
 * The started graph's account config as the program makes it (the bundled remote config, the country config and the
 * feature flags' answers), once it has emitted: the device is online and the remote-config manager has given the
 * remote config client its server, as the app's managers do on each resume.
 */
fun fixedAccountConfig(): UserFeatureAccountConfig {
    online()
    GlobalContext.get().get<BaseUrlProvider>().handleResume()
    return firstValue(GlobalContext.get().get<ConfigProvider>().configFlow)
}

/**
 * A fixed account config in the started graph in place of the one the program makes, for values the bundled country
 * config does not give.
 */
fun fixedAccountConfig(config: UserFeatureAccountConfig) {
    loadKoinModules(module { single<ConfigProvider> { FixedAccountConfig(config) } })
}

private class FixedAccountConfig(config: UserFeatureAccountConfig) : ConfigProvider {
    override val configFlow = flowOf(config)
    override val firstFlow = configFlow
    override val config = configFlow
    override val configObservable: Observable<UserFeatureAccountConfig> = Observable.just(config)
    override fun observeConfigAsFlow() = configObservable
    override val appConfigFlow = configFlow
    override val userStateFlow = emptyFlow<Any>()
}
