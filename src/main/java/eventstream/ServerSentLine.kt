package eventstream

import kotlin.text.y_2

data class ServerSentLine(val field: String, val value: String) {
    /**
     * Computed once at construction from field and value; later reads never re-check.
     */
    val valid = y_2.G(field) && y_2.G(value)
}
