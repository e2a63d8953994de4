/*
 * Tests NetworkClientMetricsInterceptor as an OkHttp network interceptor. Each response passing
 * through it becomes a ClientResponse with host, method, path, status, body size and duration,
 * handed to the listener lambda. With no listener set, the response still reaches the caller
 * unchanged.
 */
package network.metrics

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import loopback.LoopbackApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkClientMetricsInterceptorTest {

    @Test
    fun everyResponseIsReportedWithHostMethodPathStatusAndSize() {
        val interceptor = NetworkClientMetricsInterceptor()
        val reported = mutableListOf<ClientResponse>()
        interceptor.listener = { reported += it }
        val client = OkHttpClient.Builder().addNetworkInterceptor(interceptor).build()

        LoopbackApiServer().use { server ->
            val json = "application/json".toMediaType()
            // PUT stores the answer the loopback server gives to the GET below.
            client.newCall(Request.Builder().url("${server.baseUrl}/geo").put("""{"countryCode":"br"}""".toRequestBody(json)).build())
                .execute().close()
            client.newCall(Request.Builder().url("${server.baseUrl}/geo").build()).execute().use { it.body!!.string() }
            client.newCall(Request.Builder().url("${server.baseUrl}/missing").build()).execute().close()
        }

        // Three calls were made (the PUT, the GET and the 404), so there are three reports; index
        // 1 is the GET whose body the PUT stored.
        assertEquals(3, reported.size)
        val found = reported[1]
        assertEquals("127.0.0.1", found.host)
        assertEquals("GET", found.method)
        assertEquals("/geo", found.path)
        assertEquals(200, found.status)
        // The size is 20 because the stored body is the 20-character JSON object sent by the PUT.
        assertEquals(20L, found.size)
        // Duration is only checked to be non-negative, since a loopback call can take under a
        // millisecond.
        assertTrue(found.duration >= 0)
        // No body on the 404: an unknown length is reported as 0.
        assertEquals(404, reported[2].status)
        assertEquals(0L, reported[2].size)
    }

    @Test
    fun withoutListenerTheResponseStillPassesUnchanged() {
        val client = OkHttpClient.Builder().addNetworkInterceptor(NetworkClientMetricsInterceptor()).build()
        LoopbackApiServer().use { server ->
            client.newCall(Request.Builder().url("${server.baseUrl}/missing").build()).execute().use {
                assertEquals(404, it.code)
            }
        }
    }
}
