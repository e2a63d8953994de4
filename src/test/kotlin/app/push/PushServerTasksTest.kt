/*
 * Runs the push SDK's network tasks against a LoopbackApiServer and checks the JSON each one
 * posts. setUp stores the server URL, app key and device id before each test, and each test runs a
 * single task or registration. posted() then waits for the request on a path and checks the fields
 * every request carries.
 */
package app.push

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.google.common.reflect.e_2
import loopback.LoopbackApiServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testhosts.AndroidKeyStoreStandIn

/** The XtremePush SDK's calls to its server, here on loopback (the server URL and device id sit in its encrypted preferences). */
@RunWith(RobolectricTestRunner::class)
class PushServerTasksTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Each test instance gets a fresh server, which tearDown closes.
     */
    private val server = LoopbackApiServer()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // commit() stores the three values before the test's task runs, and posted() compares
        // appkey and device_id against them.
        e_2.P(context)!!.edit()
            .putString("server_url", server.baseUrl)
            .putString("server_app_key", "app-key")
            .putString("SHARED_SAVED_DEVICE_ID", "device-9")
            .commit()
    }

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    private fun posted(path: String): JSONObject {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s until a request to the path arrives; single() then
        // fails if there is none or more than one.
        while (server.requests.none { it.path == path } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val request = server.requests.single { it.path == path }
        assertEquals("POST", request.method)
        return JSONObject(request.body).also {
            assertEquals("app-key", it.getString("appkey"))
            assertEquals("device-9", it.getString("device_id"))
        }
    }

    @Test
    fun newTokenRegistrationSendsTheChangedDeviceValues() {
        // Registration is expected to post a deviceUpdate whose device_os starts with Android and
        // a space.
        ConnectionManager.getInstance().register(context)

        val body = posted("/push/api/deviceUpdate")
        assertTrue(body.toString(), body.getString("device_os").startsWith("Android "))
    }

    @Test
    fun deliveredMessageIsReported() {
        // run() executes on the test thread and reports the delivered action's id.
        PushNetworkTask(context, "action-17").run()

        assertEquals("action-17", posted("/push/api/actionDelivered").getString("action_id"))
    }

    @Test
    fun inboxListAsksForItsWindow() {
        InboxMessageListTask(context).apply {
            // The task sends offset under the same name and count as limit.
            offset = 20
            count = 10
        }.run()

        val body = posted("/push/api/inboxMessageList")
        assertEquals(20, body.getInt("offset"))
        assertEquals(10, body.getInt("limit"))
    }

    @Test
    fun geofenceHitIsReportedWithItsLocation() {
        val location = Location("gps").apply {
            latitude = 44.8
            longitude = 20.46
        }
        // The reported latitude is compared within 0.0001.
        LocationTask(context, "region-7", location, 1).run()

        val body = posted("/push/api/locationHit")
        assertEquals("region-7", body.getString("location_id"))
        assertEquals(44.8, body.getDouble("latitude"), 0.0001)
    }
}
