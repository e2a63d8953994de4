/*
 * Checks the Retrofit TelemetryService against a local JDK HttpServer. The handler records each
 * request's path, Content-Type and body. The test posts one byte batch, then asserts that exactly
 * one request arrived with the expected path, header and unchanged bytes. The server is stopped in
 * finally, so a failing assertion does not leave it bound.
 */
package app.remote.config

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class TelemetryServiceTest {

    @Test
    fun postsProtobufBatchToCollectorV2() {
        val received = mutableListOf<Triple<String, String?, ByteArray>>()
        // Port 0 lets the OS pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received += Triple(
                exchange.requestURI.path,
                exchange.requestHeaders.getFirst("Content-Type"),
                exchange.requestBody.readBytes(),
            )
            // A length of -1 sends the 200 with no response body; close then ends the exchange.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val service = Retrofit.Builder()
                .baseUrl("http://127.0.0.1:${server.address.port}/clickhouse/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(TelemetryService::class.java)
            val batch = byteArrayOf(0x0a, 0x03, 0x61, 0x62, 0x63)

            service.postCollectorData(batch.toRequestBody("application/octet-stream".toMediaType())).blockingGet()

            assertEquals(1, received.size)
            assertEquals("/clickhouse/collector/v2", received[0].first)
            // The body is built as application/octet-stream, so this holds only if the service
            // sends its own Content-Type in place of the body's.
            assertEquals("application/protobuf", received[0].second)
            assertArrayEquals(batch, received[0].third)
        } finally {
            server.stop(0)
        }
    }
}
