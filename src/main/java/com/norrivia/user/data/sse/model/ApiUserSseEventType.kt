package com.norrivia.user.data.sse.model

/**
 * Name of a user SSE event; names the client does not know are read as UNKNOWN.
 */
enum class ApiUserSseEventType {
    BONUS_UPDATE,
    UNKNOWN,
}
