/*
 * Checks that subscribing a UserSubscriber sends a balance request to a local UserServer, polling
 * every 20 ms for up to 10 s for the first request.
 */
package usersubscription

import app.user.UserServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSubscriberTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun subscribingRefreshesTheBalanceFromTheUserServer() {
        UserServer().connect().use { server ->
            GlobalContext.get().get<UserSubscriber>().subscribe()

            val deadline = System.currentTimeMillis() + 10_000
            while (server.requests.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

            // The request list is the failure message, so a failed run shows what the server did
            // receive.
            assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /api/v1/getPlayerBalance") })
        }
    }
}
