package com.norrivia.user.data.rest.model.requests

import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType

/**
 * One SEON client action: who, which device session, what happened.
 */
data class SeonPayload(
    val userId: Long?,
    val sessionId: String?,
    val eventType: SeonTransactionType?,
    val deviceType: String,
    val methodType: SeonMethodType?,
    val payload: Any?,
)
