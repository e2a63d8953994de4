/*
 * Opens UserActivationActivity from an activation deep link while the session holds a user that is
 * not yet activated. It waits for the activity to finish and checks that the activation code from
 * the link was posted to the activate-with-login endpoint.
 */
package com.norrivia.user.feature.activation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.consent.UserManager
import app.consent.UserRepository
import app.user.UserServer
import app.user.session.UserSessionData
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
class UserActivationActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun activationLinkActivatesTheUnverifiedAccountWithItsCodeThenLeavesForMain() {
        // Every request gets this success body.
        UserServer(body = """{"success":true,"code":200,"data":{}}""").connect().use { server ->
            // A signed-out (not yet activated) session.
            (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents
                .onNext(UserSessionData(null, "ana", null, null, null, null, null, null, null))
            // The code a-42 comes from the link's activationCode query parameter and is the value
            // expected in the request body.
            val intent = Intent(ApplicationProvider.getApplicationContext(), UserActivationActivity::class.java)
                .setData(Uri.parse("https://games.example/account/activate?activationCode=a-42"))
            val activity = Robolectric.buildActivity(UserActivationActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            // Polls until the activity finishes, for at most 10 seconds, idling the main looper
            // between sleeps so posted results can run.
            while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // Only the first recorded request is compared. The failure message prints every
            // request the server saw.
            assertTrue(server.requests.toString(), server.requests.first() == """POST /api/v1/activateWithLogin {"code":"a-42","clientSourceType":"android_g"}""")
            assertTrue(activity.isFinishing)
        }
    }
}
