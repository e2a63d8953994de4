/*
 * Runs the server-sent events client against a loopback HTTP server, checking event parsing, the
 * request it sends and the failure on an error status.
 */
package eventstream

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import testhosts.LoopbackHttpServer
import java.util.concurrent.TimeUnit

class SseClientTest {

    @Test
    fun streamEventsParsesEventsAndCarriesTheIdForward() {
        val body = "\nid: 7\nevent: jackpot\nretry: 5000\ndata: a\ndata: b\n\nevent: tick\ndata: c\n\n"
        LoopbackHttpServer(200, "text/event-stream", body).use { server ->
            val events = SseClient(OkHttpClient()).streamEvents(server.baseUrl + "stream", mapOf("Cookie" to "s=1"))
                .take(2).timeout(10, TimeUnit.SECONDS).toList().blockingGet()

            // Field values keep the space after the colon, and the two data lines are joined with
            // the platform line separator.
            assertEquals(ServerSentEvent(" 7", 5000L, " jackpot", " a" + System.lineSeparator() + " b"), events[0])
            // The second event has no id line, so " 7" carries over from the first, while its
            // retry falls back to 3000.
            assertEquals(ServerSentEvent(" 7", 3000L, " tick", " c"), events[1])
            assertEquals("GET /stream HTTP/1.1", server.received[0].requestLine)
            // Received header names are looked up in lower case.
            assertEquals("text/event-stream", server.received[0].headers["accept"])
            assertEquals("s=1", server.received[0].headers["cookie"])
        }
    }

    @Test
    fun aFailedResponseEndsTheStreamWithAnError() {
        LoopbackHttpServer(503, "text/plain", "down").use { server ->
            val error = runCatching {
                SseClient(OkHttpClient()).streamEvents(server.baseUrl, emptyMap())
                .timeout(10, TimeUnit.SECONDS).toList().blockingGet()
            }.exceptionOrNull()
            assertEquals("HTTP error code 503", error?.message)
        }
    }
}
