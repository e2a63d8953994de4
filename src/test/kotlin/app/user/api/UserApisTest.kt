/*
 * Checks three Retrofit interfaces against a loopback JDK HttpServer. Each call is built with Gson
 * conversion and RxJava3 call adapters. The server records each request as a triple of method, URI
 * and body, and always answers with a success envelope. JUnit creates a new instance for every
 * test method, so each test gets its own server, port and empty request list, and tearDown stops
 * that server.
 */
package app.user.api

import com.google.gson.Gson
import com.norrivia.user.data.rest.model.requests.CancelWithdrawalBodyRequest
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class UserApisTest {

    /** Loopback server: records each request and answers with a fixed envelope. */
    private val requests = mutableListOf<Triple<String, String, String>>()
    /**
     * Port 0 gives a free port; the requests are recorded in arrival order, which the kyc test
     * relies on.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += Triple(exchange.requestMethod, exchange.requestURI.toString(), body)
            val answer = """{"success":true,"code":200}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }
    /**
     * The base URL ends in "/", which Retrofit requires; relative paths in the interfaces resolve
     * under it.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun userApiPostsTheCancelBodyUnderThePathAndReadsTheEnvelope() {
        // blockingGet waits for the reply, so the request list is complete when the asserts run.
        val response = retrofit.create(UserApi::class.java)
            .cancelWithdrawal("api/v1", CancelWithdrawalBodyRequest("t-42")).blockingGet()

        // These two asserts show that the fixed envelope was parsed into the response's success
        // and code fields.
        assertEquals(true, response.success)
        assertEquals(200, response.code)
        // The "api/v1" argument becomes the leading path segment, and Gson serializes the body
        // object. single() fails if any further request was made.
        assertEquals(Triple("POST", "/api/v1/cancelWithdrawal", """{"transactionId":"t-42"}"""), requests.single())
    }

    @Test
    fun eventTrackingSendsFormFields() {
        retrofit.create(EventTrackingApi::class.java)
            .trackEvents(mapOf("event" to "registration", "btag" to "a 1")).blockingAwait()

        // The map is sent as form fields in insertion order, and the space in "a 1" is
        // percent-encoded as %20.
        assertEquals(Triple("POST", "/SDK/eventtracking.ashx", "event=registration&btag=a%201"), requests.single())
    }

    @Test
    fun kycScanSendsTheHashAndImageWithNamedFlags() {
        val api = retrofit.create(KycApi::class.java)
        // The hash is sent as a query parameter, and this request is recorded first.
        api.validateHash("Bearer k", "h1").blockingAwait()
        // One plain-text body is reused for all three flag parts.
        val text = "true".toRequestBody("text/plain".toMediaType())
        val image = MultipartBody.Part.createFormData("image", "id.jpg", byteArrayOf(1, 2).toRequestBody())
        // onErrorComplete turns any failure of the call into completion, such as a reply that does
        // not map to its result type, because only the request that was sent is checked.
        api.scanIdentityCard("Bearer k", image, text, text, text).onErrorComplete().blockingGet()

        assertEquals("/hashValidation?hash=h1", requests[0].second)
        val multipart = requests[1].third
        // Each multipart part header names its field, so finding these four names in the raw body
        // shows every part was sent under its own name.
        listOf("name=\"image\"", "name=\"resized\"", "name=\"greyscaled\"", "name=\"string_lines\"")
            .forEach { assertTrue(it, multipart.contains(it)) }
    }
}
