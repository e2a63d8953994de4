package app.sse.model

import kotlin.time.Duration

/**
 * Event model for raw SSE data reading.
 */
data class SseEvent(
    val lastId: String?,
    val retry: Duration?,
    val event: String?,
    val data: String?
)
