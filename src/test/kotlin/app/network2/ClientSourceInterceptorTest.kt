/*
 * Sends real requests through an OkHttpClient that has ClientSourceInterceptor to a loopback
 * server, and checks how the client source value is added to each kind of request. GET requests
 * gain a clientSourceType query parameter beside their existing ones. JSON bodies gain a
 * clientSourceType field beside their own fields. Multipart forms gain a clientSourceType part and
 * keep their Content-Type and boundary. Each test opens its own server inside use, so the server
 * is closed afterwards.
 */
package app.network2

import loopback.LoopbackApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClientSourceInterceptorTest {

    private val client = OkHttpClient.Builder().addInterceptor(ClientSourceInterceptor("ANDROID_GAMES")).build()

    @Test
    fun getRequestsCarryTheClientSourceAsQueryParameter() {
        LoopbackApiServer().use { server ->
            client.newCall(Request.Builder().url("${server.baseUrl}/api/v1/config?lang=en").build()).execute().close()

            val sent = server.requests.single()
            // The original lang=en survives next to the added parameter, and the map comparison
            // fails on any extra or missing parameter.
            assertEquals(mapOf("lang" to "en", "clientSourceType" to "ANDROID_GAMES"), sent.query)
        }
    }

    @Test
    fun jsonPostsCarryTheClientSourceInTheBody() {
        LoopbackApiServer().use { server ->
            val body = """{"amount":25}""".toRequestBody("application/json; charset=utf-8".toMediaType())
            client.newCall(Request.Builder().url("${server.baseUrl}/api/v1/deposit").post(body).build()).execute().close()

            val sent = JSONObject(server.requests.single().body)
            // amount still being 25 shows that the field is merged into the existing JSON object
            // and does not replace it.
            assertEquals(25, sent.getInt("amount"))
            assertEquals("ANDROID_GAMES", sent.getString("clientSourceType"))
        }
    }

    @Test
    fun multipartFormPostsStayFormDataWithTheirBoundary() {
        LoopbackApiServer().use { server ->
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("documentType", "ID").build()
            client.newCall(Request.Builder().url("${server.baseUrl}/api/v1/upload").post(body).build()).execute().close()

            val sent = server.requests.single()
            // The boundary in the header must be the one the body was built with, or the parts
            // could not be split.
            assertEquals("multipart/form-data; boundary=${body.boundary}", sent.headers["Content-Type"])
            // The body is passed as the failure message, so a failed check shows what was sent.
            assertTrue(sent.body, sent.body.contains("name=\"clientSourceType\""))
        }
    }
}
