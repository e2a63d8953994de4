/*
 * Flow body that executes a copy of the call, closes the response and throws on a non-success
 * status, and otherwise emits the open response.
 */
package eventstream

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Call

internal class OpenStreamFlow(
    val call: Call,
) : suspend (FlowCollector<SseResponse>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<SseResponse>) {
        // An OkHttp Call runs only once, so each collection executes a clone.
        val response = call.clone().execute()
        if (!response.isSuccessful) { response.close(); throw IllegalStateException("HTTP error code ${response.code}") }
        collector.emit(SseResponse(call, response))
    }
}
