package app.core

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A shared statement on analytics_events; the kind picks it. Kind 23 deletes one event by id;
 * kind 22 deletes every event.
 */
class GameDetailsResult(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        23 -> "DELETE FROM analytics_events WHERE id = ?"
        else -> "DELETE FROM analytics_events"
    }
}
