package sseparser

import app.sse.model.SseEvent
import app.sse.model.SseLine
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Reads a text/event-stream body one line at a time; a blank line ends the current event, which
 * [parse] then returns. The last event id is kept from one event to the next.
 */
class SseLineParser {

    private var lastId: String? = null
    private var retry: Duration? = null
    private var event: String? = null
    private var data: StringBuilder? = null

    fun parse(line: String): SseEvent? {
        // Lines starting with a colon are comments.
        if (line.startsWith(":")) return null
        val sseLine = SseLine(
            field = line.substringBefore(':'),
            value = line.substringAfter(':', "").removePrefix(" "),
        )
        if (sseLine.isComplete) return dispatch()
        when (sseLine.field) {
            "id" -> lastId = sseLine.value
            "retry" -> sseLine.value.toLongOrNull()?.let { retry = it.milliseconds }
            "event" -> event = sseLine.value
            "data" -> data = (data?.append('\n') ?: StringBuilder()).append(sseLine.value)
        }
        return null
    }

    private fun dispatch(): SseEvent? {
        val result = if (data != null || event != null || retry != null) {
            SseEvent(lastId, retry, event, data?.toString())
        } else {
            null
        }
        retry = null
        event = null
        data = null
        return result
    }
}
