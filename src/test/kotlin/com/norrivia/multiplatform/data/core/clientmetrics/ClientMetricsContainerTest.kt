/*
 * Builds the client-metrics repository through ClientMetricsContainer and checks what it uploads.
 * Once the server's metric config has loaded, reports for whitelisted hosts become histogram
 * lines. flushMetrics posts these lines to /instrument, with the client metadata and the user
 * agent as headers.
 */
package com.norrivia.multiplatform.data.core.clientmetrics

import com.norrivia.multiplatform.common.model.KmpPlatform
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.ClientMetadata
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.NetworkClientMetricsApiConfiguration
import com.norrivia.multiplatform.data.core.clientmetrics.di.ClientMetricsContainer
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import loopback.LoopbackApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import testutil.put

class ClientMetricsContainerTest {

    private fun waitFor(timeoutMs: Long = 15_000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun whitelistedResponsesAreUploadedAsHistogramsOnFlush() {
        LoopbackApiServer().use { server ->
            // The metrics server's config, as its operator would publish it.
            val config = """{"push_interval_ms":600000,"metrics":[
                {"id":1,"type":"duration","name":"http_duration","buckets_ms":[100,200,500],"whitelist_hosts":{"api.example.com":7}},
                {"id":2,"type":"size","name":"http_size","buckets_bytes":[1000,10000],"whitelist_hosts":{"api.example.com":7}}]}"""
            // Both metrics share one whitelist: a duration histogram with bounds of 100, 200 and
            // 500 ms, and a size histogram with bounds of 1000 and 10000 bytes. The host maps to
            // 7, which the upload sends in place of the host name.
            server.put("/config", config)
            ApiConfigRegistry.register(UserAgentApiConfiguration("games-test"))
            val repository = ClientMetricsContainer(
                NetworkClientMetricsApiConfiguration(
                    server.baseUrl,
                    ClientMetadata(KmpPlatform.ANDROID, "com.example.games", "ro", "4.7.1"),
                ),
            ).networkClientMetricsRepository

            // The first report only starts loading the config; reports count once it is loaded.
            repository.addMetric(ClientResponse(10, "api.example.com", "GET", "/games", 200, 1))
            waitFor { server.requests.any { it.method == "GET" && it.path == "/config" } }
            // The wait above only shows that the config was requested; this pause gives the load
            // time to finish before the counted reports go in.
            Thread.sleep(2_000)
            repository.addMetric(ClientResponse(250, "api.example.com", "GET", "/games", 200, 5000))
            // This host has no whitelist entry, so it appears in no line.
            repository.addMetric(ClientResponse(90, "other.example.com", "GET", "/x", 200, 10))
            Thread.sleep(2_000)
            repository.flushMetrics()

            waitFor { server.requests.any { it.method == "POST" } }
            val upload = server.requests.single { it.method == "POST" }
            assertEquals("/instrument", upload.path)
            // The ClientMetadata values are joined by slashes, with the platform in lower case.
            assertEquals("android/com.example.games/ro/4.7.1", upload.headers["client-metrics-meta"])
            assertEquals("games-test", upload.headers["user-agent"])
            // There is one line per metric, ordered by id: id, method, host number, path and
            // status, then pairs. The 250 ms report falls only in the 500 bucket and the 5000 byte
            // report only in the 10000 bucket; the 10 ms report, sent before the config loaded, is
            // not counted.
            assertEquals(
                "[1,\"GET\",7,\"/games\",\"200\",[[-1,1],[-2,250],[100,0],[200,0],[500,1]]]\n" +
                    "[2,\"GET\",7,\"/games\",\"200\",[[-1,1],[-2,5000],[1000,0],[10000,1]]]",
                upload.body,
            )
        }
    }
}
