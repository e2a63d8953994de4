package testhosts

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A loopback HTTP server for tests that keeps each request's method, path and body, and answers every request with
 * [status] and the JSON [body].
 */
class RecordingHttpServer(private val status: Int = 200, private val body: String = """{"success":true,"code":200}""") : AutoCloseable {
    class Request(val method: String, val path: String, val body: String)

    private val requests = LinkedBlockingQueue<Request>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += Request(exchange.requestMethod, exchange.requestURI.toString(), exchange.requestBody.readBytes().decodeToString())
            val answer = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }
    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    /** The next request received, waiting up to ten seconds for it. */
    fun takeRequest(): Request = requests.poll(10, TimeUnit.SECONDS) ?: error("no request reached the server")

    override fun close() = server.stop(0)
}
