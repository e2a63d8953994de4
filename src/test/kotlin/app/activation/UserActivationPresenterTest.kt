/*
 * Opens UserActivationActivity with a link whose query has no activation code, while a user
 * session is pushed into UserRepository's login events. It checks that the activity finishes and
 * starts MainActivity. It also checks that no request reaches the UserServer test double.
 */
package app.activation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.consent.UserManager
import app.consent.UserRepository
import app.user.UserServer
import app.user.session.UserSessionData
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.user.feature.activation.UserActivationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserActivationPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLinkWithoutActivationCodeGoesStraightToMainWithoutActivating() {
        UserServer(body = """{"success":true,"code":200,"data":{}}""").connect().use { server ->
            (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents
                .onNext(UserSessionData(null, "ana", null, null, null, null, null, null, null))
            // The link carries only an unrelated query parameter, so there is no activation code
            // to read.
            val intent = Intent(ApplicationProvider.getApplicationContext(), UserActivationActivity::class.java)
                .setData(Uri.parse("https://games.example/account/activate?other=1"))
            val activity = Robolectric.buildActivity(UserActivationActivity::class.java, intent).setup().get()
            // Runs work posted to the main looper so that the redirect and finish have happened
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(activity.isFinishing)
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
            // Gives a background activation request, if one were made, time to reach the server
            // before the empty check.
            Thread.sleep(300)
            // Comparing with an empty list prints any received requests when the check fails.
            assertEquals(emptyList<String>(), server.requests.toList())
        }
    }
}
