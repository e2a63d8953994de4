package sseparser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One server-sent event: its name, its data lines joined by newlines, and its id.
 */
data class SseEvent(val event: String?, val data: String, val id: String?)

/**
 * Turns the lines of a text/event-stream body into events; a blank line ends an event.
 */
class SseLineParser {
    fun parse(lines: Flow<String>): Flow<SseEvent> = flow {
        var event: String? = null
        var id: String? = null
        val data = StringBuilder()
        lines.collect { line ->
            when {
                line.isEmpty() -> {
                    if (data.isNotEmpty()) emit(SseEvent(event, data.toString(), id))
                    event = null
                    data.clear()
                }
                line.startsWith(":") -> Unit
                else -> {
                    val field = line.substringBefore(':')
                    val value = line.substringAfter(':', "").removePrefix(" ")
                    when (field) {
                        "event" -> event = value
                        "id" -> id = value
                        "data" -> {
                            if (data.isNotEmpty()) data.append('\n')
                            data.append(value)
                        }
                    }
                }
            }
        }
    }
}
