/*
 * Analytics event record whose equality and hash use only id, so two events with the same id match
 * even when their other fields differ.
 */
package app.analytics

class AnalyticsEvent(
    val id: String,
    val timestamp: Long,
    val eventType: String,
    val payload: ByteArray?,
    val sessionId: String
) {
    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            (other as? AnalyticsEvent)?.id == id
        } else true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String {
        return "[eventType = $eventType, sessionId = $sessionId]"
    }
}
