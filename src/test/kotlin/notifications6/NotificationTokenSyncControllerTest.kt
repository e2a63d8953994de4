/*
 * Starts the app's lifecycle managers on Robolectric with a logged-in empty session and a resumed
 * activity. It points NotificationTokenSyncController's API at a loopback server and registers a
 * Firebase token. It then polls until the controller has posted, and checks for a single POST
 * carrying the token and the default sport channels.
 */
package notifications6

import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.consent.UserManager
import app.consent.UserRepository
import app.notifications3.NotificationTokenStore
import app.user.session.EmptyUserSession
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import loopback.LoopbackApiServer
import network.rest.RestClientConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.online

@RunWith(RobolectricTestRunner::class)
class NotificationTokenSyncControllerTest {

    /**
     * The server is created per test instance and closed in tearDown before Koin is stopped.
     */
    private val server = LoopbackApiServer()

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    @Test
    fun tokenAndChannelsArePostedOnceTheInputsSettle() {
        online()
        // The session pushed on loginEvents just below gives the managers a logged-in user before
        // they start.
        val koin = GlobalContext.get()
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        // The lifecycle managers start with the app; on its resume the notifications' manager starts the sync.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // No source of the app names the notification-settings endpoint yet; the server's here.
        koin.get<NotificationTokenSyncController>().api.updateConfig(RestClientConfig(server.baseUrl + "/notification-settings"))

        koin.get<NotificationTokenStore>().registerDevice(NotificationTokenData(NotificationServicesType.FIREBASE_SERVICES, "fcm-1"))

        // Posted after 3 s without changes.
        val deadline = System.currentTimeMillis() + 15_000
        // Polling against a 15 s deadline leaves room for the 3 s settle delay; single() then
        // fails if the sync posted more than once.
        while (server.requests.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val request = server.requests.single()
        assertEquals("POST", request.method)
        assertEquals("/notification-settings", request.path)
        val body = JSONObject(request.body)
        assertEquals("fcm-1", body.getString("token"))
        // No saved settings yet: the default sport channels.
        assertTrue(body.toString(), body.toString().contains("\"GOAL\""))
    }
}
