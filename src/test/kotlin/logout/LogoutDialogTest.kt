/*
 * Opens the logout dialog through a UserAccountActivity's navigation provider. The user client
 * points at a LoopbackHttpServer that answers every request with a success JSON. The test clicks
 * the positive button, then checks that a /logOut request reached the server and that the session
 * reports logged out. The app.consent helpers set up the server address, the event logger and a
 * logged-in user before the activity is built.
 */
package logout

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.mappers.NavigationProvider
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class LogoutDialogTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Collects a fragment and all of its descendants depth first, so a dialog nested under other
     * fragments is still found.
     */
    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun yesLogsTheUserOutOnTheServerAndEndsTheSession() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            val users = loggedIn()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                UserAccountActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD)),
            )
            val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            // Draining the main looper lets the activity's start screen settle before navigating.
            shadowOf(Looper.getMainLooper()).idle()
            (host as NavigationProvider).provideNavigationProvider()!!.navigate(host, UserDialogScreenType.LOGOUT_DIALOG, null, Modality.MODAL)
            // Looked up again on every call, because the dialog is added after navigate returns
            // rather than at once.
            fun dialog() = host.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<LogoutDialog>().firstOrNull()
            // A non-empty title shows the dialog's state has been bound, so its buttons are in
            // place before the click.
            idleUntil { dialog()?.binding?.dialogTitle?.text?.isNotEmpty() == true }

            dialog()!!.binding!!.dialogPositiveButton.performClick()
            // Waits for the latest session value to report logged out; the !! fails if the stream
            // holds no value.
            idleUntil { !users.loginEvents.value!!.isLoggedIn() }

            // The failure message lists every request line received, showing what was sent when no
            // /logOut call is found.
            assertTrue(server.received.joinToString { it.requestLine }, server.received.any { it.requestLine.contains("/logOut") })
            assertFalse(users.loginEvents.value!!.isLoggedIn())
        }
    }
}
