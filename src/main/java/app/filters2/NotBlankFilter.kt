package app.filters2

import app.functions.EventFilter
import eventstream.ServerSentEvent

object NotBlankFilter: EventFilter<ServerSentEvent> {
    /**
     * Rejects events whose data is empty or whitespace only.
     */
    override fun test(event: ServerSentEvent): Boolean {
        return event.data.isNotBlank()
    }
}
