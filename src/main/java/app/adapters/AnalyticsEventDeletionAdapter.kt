package app.adapters

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The shared statement that deletes every row of analytics_sdk_events.
 */
class AnalyticsEventDeletionAdapter(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = "DELETE FROM analytics_sdk_events"
}
