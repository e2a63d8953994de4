/*
 * Holds one server-sent event as last ID, retry value, event name and data.
 */
package eventstream

data class ServerSentEvent(val lastId: String, val retry: Long, val event: String, val data: String)
