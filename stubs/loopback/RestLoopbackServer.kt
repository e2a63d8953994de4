// Stand-in for the REST hosts the multiplatform data sources call (metrics, clickstream, wiki): a loopback HTTP server.
package loopback

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Keeps every request it is sent. A GET answers with the last body PUT or POSTed to the same path
 * (404 when there is none); a PUT or POST answers 200 with an empty body.
 */
class RestLoopbackServer : AutoCloseable {
    class Request(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val stored = java.util.concurrent.ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<Request>()
    val baseUrl = "http://127.0.0.1:${socket.localPort}"
    val host = "127.0.0.1:${socket.localPort}"

    init {
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                client.use {
                    val input = it.getInputStream()
                    val requestLine = input.readLine() ?: return@use
                    val headers = generateSequence { input.readLine() }.takeWhile { line -> line.isNotEmpty() }
                        .associate { line -> line.substringBefore(':').lowercase() to line.substringAfter(':').trim() }
                    val length = headers["content-length"]?.toIntOrNull() ?: 0
                    val body = String(input.readNBytes(length))
                    val (method, target) = requestLine.split(' ').let { parts -> parts[0] to parts[1] }
                    val path = target.substringBefore('?')
                    requests += Request(method, target, headers, body)
                    val answer = if (method == "GET") stored[path] else { stored[path] = body; "" }
                    val bytes = (answer ?: "").toByteArray()
                    it.getOutputStream().apply {
                        write(("HTTP/1.1 ${if (answer == null) 404 else 200} X\r\nContent-Type: application/json\r\n" +
                            "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray())
                        write(bytes)
                        flush()
                    }
                }
            }
        }
    }

    private fun InputStream.readLine(): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = read()
            if (b == -1) return if (line.size() == 0) null else line.toString()
            if (b == '\n'.code) return line.toString().removeSuffix("\r")
            line.write(b)
        }
    }

    override fun close() = socket.close()
}
