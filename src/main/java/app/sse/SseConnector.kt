/*
 * Repeatedly opens a streaming GET with the given headers and emits each successful response while
 * the coroutine is active. A non-success status throws IllegalStateException and ends the loop.
 */
package app.sse

import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

suspend fun FlowCollector<HttpResponse>.sseConnect(
    httpClient: HttpClient,
    url: String,
    headers: Map<String, String>,
) = coroutineScope {
    while (isActive) {
        val response = httpClient.prepareGet(url) {
            headers.forEach { (key, value) ->
                header(key, value)
            }
            timeout {
                // Long.MAX_VALUE keeps a long-lived event stream from timing out.
                requestTimeoutMillis = Long.MAX_VALUE
            }
        }
        // The body is read inside emit; once execute returns, the loop reconnects.
        response.execute {
            if (it.status.isSuccess()) emit(it)
            else throw IllegalStateException("HTTP error: ${it.status}")
        }
    }
}
