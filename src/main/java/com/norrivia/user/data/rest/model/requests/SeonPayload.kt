package com.norrivia.user.data.rest.model.requests

/**
 * One SEON client action: who, which device session, what happened.
 */
data class SeonPayload(
    val userId: String?,
    val sessionId: String?,
    val eventType: String?,
    val deviceType: String,
    val methodType: String?,
    val payload: Any?,
)
