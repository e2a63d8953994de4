/*
 * Opens the responsible-gambling menu in the user account activity against a loopback server set
 * to reply 200 with a JSON success body. It checks that there is one row per configured menu type
 * and that tapping the time-out row puts the exclusion screen in the container. The server URL,
 * the event logger and the login are all set up before the activity is built.
 */
package peltetro

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.exclusion.ExclusionFragment
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType
import com.norrivia.user.feature.peltetro.menu.models.PelteTroMenuType
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class PelteTroMenuFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theConfiguredOptionsAreListedAndATimeOutRowOpensTheTimeOutScreen() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            loggedIn()
            // The expected row count and row order both come from the fixed account config.
            val types = fixedAccountConfig().pelteTroMenuTypes
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.RESPONSIBLE_GAMBLING_MENU)),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.screenNavigator.getContainerFragment() as PelteTroMenuFragment
            val rows = fragment.binding!!.menuItemsContainer
            // Rows can be added after the first idle, so the test waits until the count matches;
            // if it never does, the assert reports the real count.
            idleUntil { rows.childCount == types.size }
            assertEquals(types.size, rows.childCount)

            // The click target is found by its position in the config's type list, which assumes
            // the rows follow that order.
            rows.getChildAt(types.indexOf(PelteTroMenuType.TIME_OUT)).performClick()
            idleUntil { host.screenNavigator.getContainerFragment() is ExclusionFragment }
            val opened = host.screenNavigator.getContainerFragment() as ExclusionFragment
            // The exclusion screen gets its type from the parcelable stored under the "args_data"
            // argument key.
            assertEquals(ExclusionType.TIME_OUT, opened.requireArguments().getParcelable<ExclusionArgsData>("args_data")!!.type)
        }
    }
}
