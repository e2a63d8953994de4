/*
 * Runs a minimal HTTP/1.1 server on a free loopback port for tests. One daemon thread accepts
 * connections one at a time. For each connection it reads a single request (the request line, the
 * headers until a blank line, and a body of Content-Length), records it in received, writes one
 * response and closes the connection. The response body is answer's result or the fixed body, and
 * the status is statusOf's result or the fixed status. Closing the server socket makes accept
 * fail, which ends the thread.
 */
package testhosts

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * A one-thread HTTP server on loopback for tests: keeps each request line, its headers and body, and answers every
 * request with [status], [contentType] and [body], or with what [answer] gives for the request (and [statusOf] its status).
 */
class LoopbackHttpServer(
    private val status: Int,
    private val contentType: String,
    private val body: String,
    private val statusOf: ((Received) -> Int)? = null,
    private val answer: ((Received) -> String)? = null,
) : AutoCloseable {
    /**
     * Header names are stored in lower case, so they are looked up as, for example,
     * "content-length".
     */
    class Received(val requestLine: String, val headers: Map<String, String>, val body: String = "")

    /**
     * Port 0 lets the system pick a free port, and a backlog of 10 queues connections while one is
     * being served.
     */
    private val socket = ServerSocket(0, 10, InetAddress.getLoopbackAddress())
    /**
     * The list is copy-on-write because the server thread appends while the test thread reads.
     */
    val received = CopyOnWriteArrayList<Received>()
    val baseUrl = "http://127.0.0.1:${socket.localPort}/"

    init {
        // A daemon thread does not keep the JVM alive if a test never closes the server.
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                // After close, accept throws; runCatching turns that into null and ends the loop.
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                client.use {
                    val reader = BufferedReader(InputStreamReader(it.getInputStream()))
                    // A connection that closes before sending a line is dropped without a
                    // response.
                    val requestLine = reader.readLine() ?: return@use
                    val headers = generateSequence { reader.readLine() }.takeWhile { line -> line.isNotEmpty() }
                        .associate { line -> line.substringBefore(':').lowercase() to line.substringAfter(':').trim() }
                    // Without a usable Content-Length the body is taken as empty.
                    val length = headers["content-length"]?.toIntOrNull() ?: 0
                    val content = CharArray(length)
                    var read = 0
                    while (read < length) {
                        val n = reader.read(content, read, length - read)
                        // If the stream ends early, the body keeps only what was read.
                        if (n <= 0) break
                        read += n
                    }
                    val request = Received(requestLine, headers, String(content, 0, read))
                    received += request
                    val bytes = (answer?.invoke(request) ?: body).toByteArray()
                    it.getOutputStream().apply {
                        // Every response says Connection: close, since each connection carries
                        // exactly one request.
                        write(("HTTP/1.1 ${statusOf?.invoke(request) ?: status} X\r\nContent-Type: $contentType\r\nContent-Length: ${bytes.size}\r\n" +
                            "Connection: close\r\n\r\n").toByteArray())
                        write(bytes)
                        flush()
                    }
                }
            }
        }
    }

    override fun close() = socket.close()
}
