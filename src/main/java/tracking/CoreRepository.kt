package tracking

import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import com.squareup.wire.AndroidMessage

/**
 * Sends a screen-open event, as a named message and as a multiplatform payload.
 */
interface CoreRepository {
    fun trackScreenOpen(eventName: String, data: AndroidMessage<*, *>, eventPayload: EventPayload)
}
