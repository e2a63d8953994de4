/*
 * Wraps an event payload with its context and metadata for serialization.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

@Serializable
data class Event(
    val payload: EventPayload,
    val context: Context,
    val metadata: EventMetadata
)
