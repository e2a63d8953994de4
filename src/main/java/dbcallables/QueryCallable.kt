package dbcallables

import analytics.AnalyticsDaos
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.analytics.AnalyticsEvent
import java.util.concurrent.Callable

/**
 * Runs [statement] on the database of [dao] and reads each row of analytics_events into an
 * [AnalyticsEvent]. Run again on each table change, so the statement is released only when this
 * callable is collected.
 */
class QueryCallable(
    val dao: AnalyticsDaos,
    val statement: RoomSQLiteQuery,
    val kind: Int
) : Callable<List<AnalyticsEvent>> {

    override fun call(): List<AnalyticsEvent> {
        val cursor = query(dao.database, statement, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
            val eventTypeIndex = getColumnIndexOrThrow(cursor, "eventType")
            val payloadIndex = getColumnIndexOrThrow(cursor, "payload")
            val sessionIdIndex = getColumnIndexOrThrow(cursor, "sessionId")
            val events = ArrayList<AnalyticsEvent>(cursor.count)
            while (cursor.moveToNext()) {
                events.add(
                    AnalyticsEvent(
                        cursor.getString(idIndex),
                        cursor.getLong(timestampIndex),
                        cursor.getString(eventTypeIndex),
                        if (cursor.isNull(payloadIndex)) null else cursor.getBlob(payloadIndex),
                        cursor.getString(sessionIdIndex)
                    )
                )
            }
            return events
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        statement.release()
    }
}
