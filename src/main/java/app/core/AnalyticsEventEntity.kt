package app.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One analytics SDK event waiting to be sent: its id, its time in ms and the event as JSON.
 */
@Entity(tableName = "analytics_sdk_events")
data class AnalyticsEventEntity(
    @PrimaryKey val id: String,
    val timestamp: Long,
    val serializedEvent: String,
)
