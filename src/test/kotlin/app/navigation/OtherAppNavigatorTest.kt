/*
 * Builds OtherAppNavigator with a fixed content route, the promo overlay preferences, a config
 * repository and a visit tracker. It asks twice for the sport ticket scan screen. With no sports
 * package installed, the promo opens in SingleFragmentActivity. Once that package is installed in
 * Robolectric's package manager, a deep link into the sports app is started instead.
 */
package app.navigation

import analytics.wiring.analyticsManagerForTest
import analytics4.SessionScreenVisitTracker
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.common.ContentRouteHolder
import app.config.ConfigRepository
import com.google.gson.Gson
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.navigator.AppScreenType
import com.norrivia.games.navigator.SportAppScreenType
import com.norrivia.games.ui.promo.PromoOverlayPreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherAppNavigatorTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's start builds a fresh graph.
        stopKoin()
    }

    @Test
    fun sportScreensLinkIntoTheSportAppOrOpenThePromoWhenItIsMissing() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navigator = OtherAppNavigator(
            context,
            object : ContentRouteHolder {
                // The route holder returns fixed test values for the API domain and endpoint.
                override val apiDomain = "norrivia.test"
                override val apiEndpoint = "https://api.norrivia.test/"
            },
            PromoOverlayPreferenceManager(context, Gson()), ConfigRepository(context),
            SessionScreenVisitTracker(Gson(), analyticsManagerForTest()),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each nextStartedActivity call takes the oldest recorded start from this activity off the
        // queue.
        val started = shadowOf(activity)

        // First request, made while no sports package is installed.
        navigator.navigateTo(activity, SportAppScreenType.TICKET_SCAN, null, Modality.UNSPECIFIED)
        val promo = started.nextStartedActivity
        assertEquals(SingleFragmentActivity::class.java.name, promo.component?.className)
        // The promo screen arrives as SPORT_PROMO in SingleFragmentActivityArgsData under
        // "activity_args_data".
        assertEquals(
            AppScreenType.SPORT_PROMO,
            promo.getParcelableExtra<SingleFragmentActivityArgsData>("activity_args_data")?.screenData?.screenType,
        )

        // Only a package with this name is registered; that is enough for the second request to
        // link into the app.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.norrivia.sport" })
        navigator.navigateTo(activity, SportAppScreenType.TICKET_SCAN, null, Modality.UNSPECIFIED)
        // The same request now starts a URI in the sports app's own scheme instead of the promo.
        assertEquals("norriviasport://tickets/scan", started.nextStartedActivity.dataString)
    }
}
