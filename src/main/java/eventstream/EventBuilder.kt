/*
 * Builds one server-sent event from parsed lines without mutation: each append returns a new
 * builder, and a ready builder turns its buffer into a ServerSentEvent through build.
 */
package eventstream

internal class EventBuilder(
    val lastId: String = "",
    val buffer: List<ServerSentLine> = emptyList(),
) {
    fun findEventId(): String = buffer.find { it.field == "id" }?.value ?: lastId
    val ready = buffer.size > 1 && buffer.last().valid

    fun append(line: ServerSentLine): EventBuilder = when {
        line.valid && buffer.isEmpty() -> this
        // Once ready, the next line starts a fresh buffer and carries the found id forward, so a
        // later event without an id reuses it.
        ready -> EventBuilder(findEventId(), listOf(line))
        else -> EventBuilder(lastId, buffer + line)
    }

    fun build(): ServerSentEvent {
        check(ready) { "Builder not ready" }
        // A retry value that is not a number after trimming makes toLong throw.
        val retry = buffer.find { it.field == "retry" }?.value?.trim()?.toLong() ?: 3000L
        val event = buffer.find { it.field == "event" }?.value ?: ""
        val data = buffer.filter { it.field == "data" }.joinToString(System.lineSeparator()) { it.value }
        return ServerSentEvent(findEventId(), retry, event, data)
    }
}
