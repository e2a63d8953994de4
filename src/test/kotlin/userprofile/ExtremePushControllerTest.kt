/*
 * Checks that ExtremePushController imports a user into the push SDK's profile only when the user
 * ID changes. ConnectionManager is a process-wide singleton, so the test reads what was imported
 * from its request queue. tearDown empties that queue and sets ready back so later tests start
 * from a usable SDK.
 */
package userprofile

import androidx.lifecycle.ProcessLifecycleOwner
import app.consent.UserManager
import app.consent.UserRepository
import app.push.ConnectionManager
import app.push.PushNetworkTask
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserDetails
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtremePushControllerTest {

    private val push = ConnectionManager.getInstance()

    @After
    fun tearDown() {
        stopKoin()
        push.requestQueue.clear()
        push.ready = true
    }

    private fun session(userId: Long, sessionId: String) =
        UserSessionData(userId, "ana", null, sessionId, null, UserDetails(userId = userId), null, null, null)

    /**
     * Polls every 20 ms until the queue holds count requests or 10 s pass; a timeout does not fail
     * here, the final assert does.
     */
    private fun waitForQueued(count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (push.requestQueue.size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun eachNewUserIdIsImportedIntoThePushProfile() {
        // The push SDK has not registered the device yet, so its requests wait in its queue.
        push.ready = false
        push.requestQueue.clear()
        val koin = GlobalContext.get()
        val controller = koin.get<ExtremePushController>()
        val users = koin.get<UserManager>() as UserRepository
        // onStart is what subscribes the controller to the repository's login events.
        controller.onStart(ProcessLifecycleOwner.get())

        // The controller subscribes on its background scheduler: each login waits for the import before it.
        users.loginEvents.onNext(session(7L, "s1"))
        waitForQueued(1)
        // Same user ID 7 with a new session id: no second import is expected. The 200 ms pause
        // gives the background scheduler time to handle this event before user 9 arrives.
        users.loginEvents.onNext(session(7L, "s2"))
        Thread.sleep(200)
        users.loginEvents.onNext(session(9L, "s3"))
        waitForQueued(2)
        Thread.sleep(200)

        val imported = push.requestQueue.map { ((it as PushNetworkTask).data as JSONObject).getString("user_id") }
        // Two logins as user 7 gave one import, and the change to user 9 gave one more.
        assertEquals(listOf("7", "9"), imported)
    }
}
