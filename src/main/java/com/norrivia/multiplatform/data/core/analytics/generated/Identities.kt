/*
 * Holds the identifiers attached to analytics events, serialized under the snake_case keys given
 * by SerialName.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sessionId is non-null, but every field must be passed because none has a default.
 */
@Serializable
data class Identities(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("device_id")
    val deviceId: String?,
    @SerialName("user_id")
    val userId: String?,
    @SerialName("user_uuid")
    val userUuid: String?,
    @SerialName("user_email")
    val userEmail: String?,
    @SerialName("secure_token")
    val secureToken: String?,
)
