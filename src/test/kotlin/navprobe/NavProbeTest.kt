package navprobe

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Temporary: which entry points resolve from the started graph (not to be landed). */
@RunWith(RobolectricTestRunner::class)
class NavProbeTest {
    @After
    fun tearDown() { stopKoin() }

    @Test
    fun probe() {
        val koin = GlobalContext.get()
        val names = listOf(
            "analytics.wiring.AnalyticsManager", "app.analytics.user.UserEventLogger", "app.analytics.user.WelmeRixEventLogger",
            "app.promo.analytics.PromoHubAnalytics", "casino.analytics.tracking.GamingClickTracker",
            "analytics.casino.ScreenOpenCasinoTracker", "analytics4.ScreenOpenTracker", "analytics4.SessionScreenVisitTracker",
            "analytics.session.SessionEventsUploader", "analytics.session.SessionTracker", "app.attribution.ExtremePushManager",
            "app.deeplink.DeepLinkHandler", "app.navigation.OtherAppNavigator", "app.navigation.AppNavigator",
            "app.navigation.ScreenNavigator", "app.startup.AppInitializer", "app.navigation.base.NavigationBasePresenter",
            "app.routing.DeepLinkRouter", "com.norrivia.activity.link.LinkController", "notifications.AnalyticsTracker",
            "app.main.navigation.MainScreenPresenter", "app.user.dialogs.DepositEligibilityPresenter",
            "com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer",
            "com.norrivia.multiplatform.data.gaming.offer.quavera.domain.QuaveRaRepository", "app.home.events.HomeViewModel",
            "app.di.modules2.WithdrawPresenter", "com.norrivia.link.DynamicLinkManager", "analytics.lotto.LottoOpenAnalyticsTracker",
            "app.navigation.UserScreenRouter", "com.norrivia.version.navigation.VersionNavigator",
            "app.integration.GamesAppAvailability", "app.registration.adapter.RegistrationGsonAdapter",
            "app.analytics.ScreenVisitAnalyticsLogger", "config.ConfigProvider", "geolocation.GeolocationConfigFetcher",
            "app.core.concurrency.RxSchedulers", "app.appsflyer.AppsFlyerConfigProvider",
            "analytics5.AnalyticsSdkClient", "app.featureflags.FeatureFlagManager", "com.norrivia.analytics.prefs.AnalyticsPreferenceManager",
            "app.integration.UtmParamsProvider", "app.content.AppModule", "app.integration.UserStateProvider", "useraccount.AccountNavigator",
            "analyticsmodel.AnalyticsDataProvider", "analytics3.AnalyticsConfigProvider", "app.consent.UserManager",
            "app.appsflyer2.AppsFlyerLinkService", "com.norrivia.link.appsflyer.AppsFlyerLinkMapper",
        )
        for (name in names) {
            val result = try {
                val type = Class.forName(name).kotlin
                val value = koin.get<Any>(type)
                "OK " + value.javaClass.name
            } catch (e: Throwable) {
                var c: Throwable? = e
                var msg = ""
                while (c != null) { msg = c.javaClass.simpleName + ": " + (c.message ?: "").lineSequence().first().take(200); c = c.cause }
                "FAIL " + msg
            }
            println("PROBE $name -> $result")
        }
    }
}
