/*
 * Flow body that reads the response body line by line and emits each line split at its first
 * colon.
 */
package eventstream

import kotlinx.coroutines.flow.FlowCollector

internal class LineReaderFlow(
    val response: SseResponse,
) : suspend (FlowCollector<ServerSentLine>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ServerSentLine>) {
        // The loop has no exit; only an exception, such as the read failing at the end of the
        // body, stops it.
        while (true) {
            val line = response.body.readUtf8LineStrict()
            val sse = ServerSentLine(
                field = line.substringBefore(':'),
                value = line.substringAfter(':', ""),
            )
            collector.emit(sse)
        }
    }
}
