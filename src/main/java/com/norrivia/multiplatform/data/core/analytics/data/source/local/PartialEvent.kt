/*
 * Keeps an event as its id, timestamp and JSON text so it can be stored locally and rebuilt later.
 */
package com.norrivia.multiplatform.data.core.analytics.data.source.local

import com.norrivia.multiplatform.data.core.analytics.generated.Event
import serialization.JsonProvider

data class PartialEvent(
    val id: String,
    val timestamp: Long,
    val serializedEvent: String,
) {
    /**
     * Takes the id and timestamp from the event's metadata.
     */
    constructor(event: Event) : this(
        id = event.metadata.id,
        timestamp = event.metadata.timestamp,
        serializedEvent = JsonProvider.json.encodeToString(Event.serializer(), event),
    )

    /**
     * Decodes with the same shared Json instance used for encoding, and throws if the text is
     * malformed.
     */
    fun toEvent(): Event {
        return JsonProvider.json.decodeFromString(Event.serializer(), serializedEvent)
    }
}
