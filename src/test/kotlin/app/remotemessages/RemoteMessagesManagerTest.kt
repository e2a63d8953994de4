/*
 * Checks that with both push channels switched off, RemoteMessagesManager requests popup messages
 * from the user server. A stub server returns two messages, and the Koin UserDataConfigProvider is
 * replaced by one emitting the bundled config with SSE and SignalR off. After loggedIn() and
 * onStop, the test polls until the manager holds messages, then checks the request path and the
 * mapped ids and types.
 */
package app.remotemessages

import app.consent.loggedIn
import app.featureflags3.UserDataConfigProvider
import app.user.UserServer
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemoteMessagesManagerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun withoutAPushChannelTheMessagesAreRequestedFromTheUserServer() {
        val messages = """[{"id":"m1","type":"NEW_BONUS","content":"Free spins","buttons":[{"actionType":"claim","title":"Claim"}]},""" +
            """{"id":"m2","type":"TERMS_UPDATE","content":"New terms","buttons":[{"actionType":"accept","title":"OK"}]}]"""
        UserServer(body = """{"success":true,"code":200,"data":{"messages":$messages}}""").connect().use { server ->
            val koin = GlobalContext.get()
            // The bundled user-server settings with neither the SSE nor the SignalR channel on.
            val bundled = runBlocking { koin.get<UserDataConfigProvider>().configFlow.first() }
            // Starting from the bundled config keeps every other setting as shipped; only the two
            // channel flags change.
            val config = bundled.copy(useBetlerSseConnection = false, hasValidSignalrPushData = false)
            // This module is loaded before the manager is first taken from Koin, so a manager
            // created on that lookup sees this provider.
            loadKoinModules(module {
                single<UserDataConfigProvider> { object : UserDataConfigProvider { override val configFlow = flowOf(config) } }
            })
            loggedIn()
            val manager = koin.get<RemoteMessagesManager>()

            manager.onStop()

            // Polls for up to ten seconds, idling the main looper on each pass so work posted
            // there runs, and sleeping 20 ms between passes so background fetches can finish.
            val deadline = System.currentTimeMillis() + 10_000
            while (manager.currentMessages().isEmpty() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            // The recorded requests serve as the failure message, showing what was requested if
            // the popup endpoint was never hit.
            assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /api/v1/getPopupMessages") })
            val received = manager.currentMessages()
            // Both messages survive in server order, and their type strings map to the matching
            // RemoteMessageType values.
            assertEquals(listOf("m1", "m2"), received.map { it.id })
            assertEquals(RemoteMessageType.NEW_BONUS, received[0].type)
            assertEquals(RemoteMessageType.TERMS_UPDATE, received[1].type)
        }
    }
}
