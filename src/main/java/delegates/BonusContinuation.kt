/*
 * Room calls these hooks while opening the database. createAllTables and dropAllTables build or
 * remove the single analytics_events table, and onOpen starts change tracking. onValidateSchema
 * compares the table on disk with the column set declared here, and any difference fails the
 * open's validation.
 */
package delegates

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norrivia.games.database.NorriviaDatabase_Impl

/**
 * The open-helper delegate of NorriviaDatabase_Impl (schema version [kind]): creates, drops and
 * checks the analytics_events table, whose rows are app.analytics.AnalyticsEvent.
 */
class BonusContinuation(
    val database: NorriviaDatabase_Impl,
    val kind: Int,
) : RoomOpenHelper.Delegate(kind) {

    /**
     * IF NOT EXISTS lets this run against a file that already has the table. id is the text
     * primary key, and payload is the only nullable column.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `analytics_events` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, " +
                "`eventType` TEXT NOT NULL, `payload` BLOB, `sessionId` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `analytics_events`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    /**
     * Sets up the database's invalidation tracker on this connection; observers of
     * analytics_events changes rely on it to hear of writes.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        database.initInvalidationTracker(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // For each Column, the third argument is whether it is NOT NULL and the fourth its
        // primary-key position (1 for id, 0 for the rest). The two empty sets mean no foreign keys
        // and no indices are expected.
        val expected = TableInfo(
            "analytics_events",
            mapOf(
                "id" to TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                "timestamp" to TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "eventType" to TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "payload" to TableInfo.Column("payload", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "sessionId" to TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            ),
            emptySet(),
            emptySet(),
        )
        val existing = TableInfo.read(db, "analytics_events")
        // Any mismatch between the declared and the found table fails validation. The message
        // prints both descriptions so the differing column can be spotted.
        return if (expected == existing) {
            RoomOpenHelper.ValidationResult(true, null)
        } else {
            RoomOpenHelper.ValidationResult(false, "analytics_events\n Expected:\n$expected\n Found:\n$existing")
        }
    }
}
