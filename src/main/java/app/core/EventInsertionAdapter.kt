/*
 * Turns an AnalyticsEvent into one row: Room prepares the statement from createQuery and calls
 * bind for each entity to fill its five placeholders.
 */
package app.core

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.analytics.AnalyticsEvent

/**
 * Inserts session analytics events into analytics_events; an event with a stored id replaces the stored row.
 */
class EventInsertionAdapter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<AnalyticsEvent>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `analytics_events` (`id`,`timestamp`,`eventType`,`payload`,`sessionId`) VALUES (?,?,?,?,?)"

    /**
     * Indexes are 1-based and must match the column order in createQuery.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AnalyticsEvent) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.timestamp)
        statement.bindString(3, entity.eventType)
        val payload = entity.payload
        // A null payload is stored as SQL NULL rather than as a blob.
        if (payload == null) statement.bindNull(4) else statement.bindBlob(4, payload)
        statement.bindString(5, entity.sessionId)
    }
}
