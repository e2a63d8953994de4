/*
 * Checks that the SSE stream client opens the stream with the session cookie set on the shared
 * cookie interceptor, and that it turns the server's event-stream body into ServerSentEvent items.
 */
package app.filters2

import app.network3.CookieInterceptor
import eventstream.ServerSentEvent
import eventstream.SseClient
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SseStreamClientTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun streamSendsTheSessionCookieAndDeliversTheServersEvents() {
        val koin = GlobalContext.get()
        // The client comes from the Koin graph, so it shares the interceptor instance configured
        // on the next line.
        val client = koin.get<SseStreamClient>()
        // As a login leaves the shared user API interceptor.
        koin.get<CookieInterceptor>().apply { cookieName = "sid"; cookieValue = "abc" }

        // One event named jackpot with data "12", closed by a blank line.
        LoopbackHttpServer(200, "text/event-stream", "event: jackpot\ndata: 12\n\n").use { server ->
            val event = client.openSseObservable(SseClient(OkHttpClient()), server.baseUrl + "live", 1L)
                .timeout(10, TimeUnit.SECONDS).blockingFirst() as ServerSentEvent

            // The expected data keeps the space that follows the colon in the served line.
            assertEquals(" 12", event.data)
            assertEquals("GET /live HTTP/1.1", server.received[0].requestLine)
            // A plain OkHttpClient was passed in, so the cookie arrives through the stream client
            // rather than through any interceptor on that client.
            assertEquals("sid=abc", server.received[0].headers["cookie"])
        }
    }
}
