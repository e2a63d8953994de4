package com.norrivia.user.data.sse.model

import org.joda.time.DateTime

/**
 * A user SSE event's payload as the server sends it: the event data and when it happened.
 */
data class ApiUserSseEventResponse(
    val data: ApiUserSseEventData,
    val dateTime: DateTime?,
)
