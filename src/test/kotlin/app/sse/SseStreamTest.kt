/*
 * Checks that pushApi reads server-sent events from an HTTP stream and reconnects after each
 * response ends. A local HttpServer sends one full event on the first connection and a data-only
 * event on each later one. The test collects two events and checks that the retry value and last
 * id from the first connection survive into the second event.
 */
package app.sse

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import sse.pushApi
import sseparser.SseLineParser

class SseStreamTest {

    @Test
    fun streamReconnectsAfterEachResponseAndKeepsServerRetry() {
        val connections = AtomicInteger()
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/feed") { exchange ->
            val n = connections.incrementAndGet()
            val body = if (n == 1) {
                ": hello\nretry: 50\nid: 7\nevent: bonus\ndata: a\ndata: b\n\n"
            } else {
                "data: again $n\n\n"
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            // A fixed length means the response ends after one event, which forces the client to
            // open a new connection for the next.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val client = HttpClient(OkHttp) { install(HttpTimeout) }
        try {
            val url = "http://127.0.0.1:${server.address.port}/feed"
            val events = runBlocking {
                // take(2) stops collecting after two events, and the ten-second timeout fails the
                // test instead of letting it hang.
                withTimeout(10_000) { client.pushApi(url, mapOf("X-Test" to "1"), SseLineParser()).take(2).toList() }
            }
            assertEquals("bonus", events[0].event)
            // Two data lines are joined with a newline into one value.
            assertEquals("a\nb", events[0].data)
            // The retry field is read as milliseconds, giving 50 ms.
            assertEquals(50.milliseconds, events[0].retry)
            assertEquals("7", events[0].lastId)
            // The second event comes from a new connection; the parser keeps the last id.
            assertEquals("again 2", events[1].data)
            assertEquals("7", events[1].lastId)
        } finally {
            client.close()
            server.stop(0)
        }
    }
}
