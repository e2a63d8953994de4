package app.sse.model

/**
 * One field and value pair parsed from a Server-Sent Events stream.
 */
data class SseLine(val field: String, val value: String) {

    // A line with blank field and value ends the current event.
    val isComplete: Boolean = field.isBlank() && value.isBlank()
}
