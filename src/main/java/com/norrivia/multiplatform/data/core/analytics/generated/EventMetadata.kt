/*
 * Identifies an event by id and timestamp; lastRecordedScreenVisit may be null.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

@Serializable
data class EventMetadata(
    val id: String,
    val timestamp: Long,
    val lastRecordedScreenVisit: String?
)
