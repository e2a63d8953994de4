/*
 * Drives the OneLink API interface through Retrofit against a loopback HTTP server. It checks the
 * request that goes out and how the JSON reply maps onto the response model. The api helper wires
 * an OkHttp client carrying AppsFlyerHeaderInterceptor, the RxJava 3 call adapter and Gson. Each
 * test serves one canned reply, blocks on the Single, then inspects the single request the server
 * recorded.
 */
package app.appsflyer2

import app.appsflyer.AppsFlyerRestConfig
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import testhosts.LoopbackHttpServer

class AppsFlyerOneLinkApiTest {

    /**
     * The base URL comes from the server, so each test talks only to its own loopback port.
     */
    private fun api(server: LoopbackHttpServer, interceptor: AppsFlyerHeaderInterceptor) = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(AppsFlyerOneLinkApi::class.java)

    @Test
    fun fetchOneLinkDataResolvesTheShortLinkWithJsonAndAuthorizationHeaders() {
        // The reply uses short wire keys (c, deep_link_value, deep_link_sub1), which the model
        // exposes as campaign, deepLinkType and deepLinkData, as the assertions below show.
        val json = """{"pid":"share","c":"spring","deep_link_value":"game","deep_link_sub1":"42","is_deferred":true}"""
        LoopbackHttpServer(200, "application/json", json).use { server ->
            val interceptor = AppsFlyerHeaderInterceptor().apply { config = AppsFlyerRestConfig(oneLinkId = "abc") }

            // blockingGet waits for the reply, so the server has already recorded the request when
            // it is read below.
            val data = api(server, interceptor).fetchOneLinkData("abc", "x1").blockingGet()

            assertEquals("share", data.pid)
            assertEquals("spring", data.campaign)
            assertEquals("game", data.deepLinkType)
            assertEquals("42", data.deepLinkData)
            assertEquals(true, data.isDeferred)
            val request = server.received.single()
            // The first argument lands in the path and the second in the id query parameter.
            assertEquals("GET /shortlink/v1/abc?id=x1 HTTP/1.1", request.requestLine)
            assertEquals("application/json", request.headers["accept"])
            // With a config set, the interceptor adds this authorization value and a JSON accept
            // header.
            assertEquals("YOUR_APPSFLYER_API_TOKEN", request.headers["authorization"])
        }
    }

    @Test
    fun noAuthorizationHeaderWithoutConfig() {
        LoopbackHttpServer(200, "application/json", """{"pid":"p","c":"c","deep_link_value":"","deep_link_sub1":""}""").use { server ->
            api(server, AppsFlyerHeaderInterceptor()).fetchOneLinkData("abc", "x1").blockingGet()
            // With config left unset, the header is absent rather than sent empty.
            assertNull(server.received.single().headers["authorization"])
        }
    }
}
