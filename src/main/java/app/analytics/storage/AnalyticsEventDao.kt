/*
 * Reads and writes the analytics_sdk_events table through Room's runtime helpers. add inserts
 * inside a transaction, events and eventCount run raw queries, and clear runs the deletion
 * adapter's statement in a transaction. Each read acquires a pooled query and releases it with its
 * cursor in a finally block, so a failing read still gives both back. Every call first asserts
 * that no suspending transaction is active.
 */
package app.analytics.storage

import app.adapters.AnalyticsEventDeletionAdapter
import app.adapters.AnalyticsEventInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.core.AnalyticsEventEntity
import com.norrivia.analytics.analyticssdk.dao.AnalyticsSdkDatabase_Impl

class AnalyticsEventDao(val database: AnalyticsSdkDatabase_Impl) {
    val insertionAdapter = AnalyticsEventInsertionAdapter(database, 7)

    val deletionAdapter = AnalyticsEventDeletionAdapter(database, 21)

    /**
     * Commits only if insert returns normally; an exception ends the transaction unmarked, so the
     * insert rolls back.
     */
    fun add(event: AnalyticsEventEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(event)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    val events: List<AnalyticsEventEntity>
        get() {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM analytics_sdk_events", 0)
            database.assertNotSuspendingTransaction()
            val cursor = query(database, query, false, null)

            return try {
                // Indexes are looked up by name once, before the loop, so a missing column throws
                // before any row is read.
                val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "id")
                val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "timestamp")
                val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "serializedEvent")
                // Presized to the row count; an empty table gives an empty list.
                val arrayList = ArrayList<AnalyticsEventEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    arrayList.add(AnalyticsEventEntity(
                        cursor.getString(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2),
                        cursor.getString(columnIndexOrThrow3)))
                }
                arrayList
            } finally {
                cursor.close()
                query.release()
            }
        }

    val eventCount: Int
        get() {
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM analytics_sdk_events", 0)
            database.assertNotSuspendingTransaction()
            val cursor = query(database, query, false, null)
            return try {
                // An empty cursor gives 0 instead of throwing.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        }

    fun clear() {
        database.assertNotSuspendingTransaction()
        val sharedStatement = deletionAdapter
        // The statement is acquired outside the transaction, so the outer finally returns it even
        // if beginning the transaction fails.
        val statement = sharedStatement.acquire()
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            sharedStatement.release(statement)
        }
    }
}
