/*
 * Holds one user SSE event: its type, its data and a timestamp that may be null.
 */
package app.user.sse

import com.norrivia.user.data.sse.model.ApiUserSseEventData
import com.norrivia.user.data.sse.model.ApiUserSseEventType
import org.joda.time.DateTime

data class UserSseEvent(
    val type: ApiUserSseEventType,
    val data: ApiUserSseEventData,
    val dateTime: DateTime?,
)
