package app.adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.core.AnalyticsEventEntity

/**
 * Inserts analytics SDK events into analytics_sdk_events; an event with a stored id replaces the stored row.
 */
class AnalyticsEventInsertionAdapter(database: RoomDatabase, val kind: Int) :
    EntityInsertionAdapter<AnalyticsEventEntity>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `analytics_sdk_events` (`id`,`timestamp`,`serializedEvent`) VALUES (?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: AnalyticsEventEntity) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.timestamp)
        statement.bindString(3, entity.serializedEvent)
    }
}
