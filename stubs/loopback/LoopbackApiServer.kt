// Stand-in for the REST hosts the data sources call (gaming offer API, live-casino state/SSE, client metrics, clickstream, wiki): a loopback HTTP server that keeps what it is sent and answers from it.
package loopback

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * PUT a body to a path (with optional query parameters) and later GETs of that path whose query
 * holds those parameters are answered with it; the status comes from the X-Status header of the
 * PUT (200 when absent) and the content type from its Content-Type. A POST is kept the same way and answered with
 * the latest PUT for its path, or 200 with no body. Every request but a PUT is recorded, its headers looked up without regard to case.
 * A stored text/event-stream body is sent as a stream that ends after the body. It listens on [port], or a free one; a
 * given port that another test's server holds (the suite runs several JVMs at once) is waited for, up to two minutes.
 */
class LoopbackApiServer(port: Int = 0) : AutoCloseable {
    data class Recorded(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String)

    private data class Entry(val path: String, val query: Map<String, String>, val status: Int, val contentType: String, val body: ByteArray, val put: Boolean = true)

    private val entries = CopyOnWriteArrayList<Entry>()
    val requests = CopyOnWriteArrayList<Recorded>()

    private val server = bind(port).apply {
        createContext("/") { exchange -> exchange.use { handle(it) } }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = parseQuery(exchange.requestURI.rawQuery)
        when (exchange.requestMethod) {
            "PUT" -> {
                entries += Entry(
                    path = path,
                    query = query,
                    status = exchange.requestHeaders.getFirst("X-Status")?.toInt() ?: 200,
                    contentType = exchange.requestHeaders.getFirst("Content-Type") ?: "application/json",
                    body = exchange.requestBody.readBytes(),
                )
                exchange.sendResponseHeaders(204, -1)
            }
            else -> {
                val body = exchange.requestBody.readBytes()
                requests += Recorded(
                    method = exchange.requestMethod,
                    path = path,
                    query = query,
                    headers = exchange.requestHeaders.mapValues { it.value.joinToString(",") }.toSortedMap(String.CASE_INSENSITIVE_ORDER),
                    body = String(body),
                )
                val post = exchange.requestMethod == "POST"
                // The latest entry put for this path whose parameters all match answers (a POST: only a PUT's).
                val entry = entries.lastOrNull { (!post || it.put) && it.path == path && it.query.all { (k, v) -> query[k] == v } }
                if (post) {
                    entries += Entry(path, query, 200, exchange.requestHeaders.getFirst("Content-Type") ?: "application/json", body, put = false)
                    if (entry == null) {
                        exchange.sendResponseHeaders(200, -1)
                        return
                    }
                }
                if (entry == null) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    exchange.responseHeaders.add("Content-Type", entry.contentType)
                    exchange.sendResponseHeaders(entry.status, if (entry.body.isEmpty()) -1 else entry.body.size.toLong())
                    if (entry.body.isNotEmpty()) exchange.responseBody.write(entry.body)
                }
            }
        }
    }

    private fun bind(port: Int): HttpServer {
        val deadline = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            } catch (e: BindException) {
                if (port == 0 || System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            URLDecoder.decode(pair.substringBefore('='), "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }

    override fun close() = server.stop(0)
}
