package app.sse.model

/**
 * Data model for Server-Sent Events.
 */
data class SseData(
    val data: String
)
