/*
 * Exercises AppNavigator in two ways. The first test builds it by hand from a test analytics
 * manager, a FakeUserManager, a bonus config provider whose members all throw, and a store
 * repository that finds nothing. It then routes three requests and inspects each started intent's
 * component and args. The second test takes the started app's ScreenNavigator from Koin and checks
 * that an in-app update request opens the app's own store page.
 */
package app.navigation

import analytics.wiring.analyticsManagerForTest
import analytics4.SessionScreenVisitTracker
import android.app.Activity
import app.analytics.user.UserEventLogger
import app.consent.FakeUserManager
import app.featureflags3.UserFeatureBonusConfigProvider
import app.integration.GamesAppAvailability
import app.registration.adapter.RegistrationGsonAdapter
import appstore.ConfigRepository
import com.google.gson.Gson
import com.norrivia.core.model.AppType
import com.norrivia.version.navigation.AppVersionNavigator
import com.norrivia.version.navigation.VersionScreenType
import android.content.Intent
import org.koin.core.context.GlobalContext
import useraccount.AccountNavigator
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.activity.zendesk.ZendeskActivity
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.games.ui.main.model.MainActivityArgsData
import com.norrivia.menu.navigation.MenuUserScreenType
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's start builds its own graph.
        stopKoin()
    }

    @Test
    fun helpDeskOpensZendeskAndMainScreenRequestsGoWhereTheScreenLives() {
        val manager = analyticsManagerForTest()
        // The tracker is shared by the user event logger, the router and the navigator, so all of
        // them record visits in one place.
        val visits = SessionScreenVisitTracker(Gson(), manager)
        // Every member of this bonus provider throws UnsupportedOperationException, so the routes
        // below pass only if none of them reads bonus config.
        val accounts = AccountNavigator(FakeUserManager(), object : UserFeatureBonusConfigProvider {
            override val configFlow get() = throw UnsupportedOperationException()
            override val bonusConfig get() = throw UnsupportedOperationException()
            override fun observeV3Bonuses() = throw UnsupportedOperationException()
            override suspend fun getConfig() = throw UnsupportedOperationException()
            override fun getCountryType() = throw UnsupportedOperationException()
        })
        val navigator = AppNavigator(
            AppVersionNavigator(),
            UserScreenRouter(accounts, UserEventLogger(Gson(), manager, visits), visits),
            RegistrationGsonAdapter(Gson(), manager),
            GamesAppAvailability(object : ConfigRepository {
                // Returns null for any app type and store id, so no store item is ever found.
                override fun findAppStoreItem(appType: AppType, appStoreId: Int?) = null
            }),
            visits,
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The shadow records intents started from this activity; each nextStartedActivity call
        // takes the oldest one off the queue.
        val started = shadowOf(activity)

        // No screen data is passed; the help desk request alone selects ZendeskActivity.
        navigator.navigateTo(activity, CommonActivityScreenType.ZENDESK, null, Modality.UNSPECIFIED)
        assertEquals(ZendeskActivity::class.java.name, started.nextStartedActivity.component?.className)

        // A screen that needs a login opens the main screen on the login screen.
        navigator.navigateTo(
            activity, CommonActivityScreenType.MAIN_SCREEN,
            ScreenData(screenType = UserScreenType.ACCOUNT, requiresLogin = true), Modality.UNSPECIFIED,
        )
        // The intent started by the login-guarded request just above.
        val main = started.nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The args sit under "activity_args_data"; the requested ACCOUNT screen has been replaced
        // by LOGIN.
        assertEquals(
            UserScreenType.LOGIN,
            main.getParcelableExtra<MainActivityArgsData>("activity_args_data")?.mainScreenData?.screenType,
        )

        // The menu's deposit is a pre-login screen: the account host opens it as the user module's deposit.
        navigator.navigateTo(
            activity, CommonActivityScreenType.MAIN_SCREEN, ScreenData(screenType = MenuUserScreenType.DEPOSIT),
            Modality.UNSPECIFIED,
        )
        // This request starts no MainActivity; its args are UserAccountActivityArgsData.
        val account = started.nextStartedActivity
        // MenuUserScreenType.DEPOSIT comes out as UserScreenType.DEPOSIT in the account host's
        // args.
        assertEquals(
            UserScreenType.DEPOSIT,
            account.getParcelableExtra<UserAccountActivityArgsData>("activity_args_data")?.screenData?.screenType,
        )
    }

    @Test
    fun inAppUpdateOpensTheGamesAppsStorePage() {
        // A plain Activity is enough, since only the started intent is inspected.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The started app's navigator, with no store look-up made before.
        GlobalContext.get().get<ScreenNavigator>()
            .navigate(activity, VersionScreenType.GOOGLE_IN_APP_UPDATE, null, Modality.UNSPECIFIED)
        // The update request starts an ACTION_VIEW intent rather than a screen of the app.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The market URI uses the test app's own package name.
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
    }
}
