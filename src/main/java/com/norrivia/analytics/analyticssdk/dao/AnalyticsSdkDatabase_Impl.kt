/*
 * Tells Room how to build, check and empty the single analytics_sdk_events table. createOpenHelper
 * gives the platform open helper a callback that creates or drops the table and checks its columns
 * on open. The invalidation tracker watches that table, and clearAllTables deletes its rows and
 * then compacts the file. The DAO is made once per database instance, on first use.
 */
package com.norrivia.analytics.analyticssdk.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.analytics.storage.AnalyticsEventDao

/**
 * The implementation that Room's builder looks up for [AnalyticsSdkDatabase]: creates and checks the
 * analytics_sdk_events table and hands out its DAO.
 */
class AnalyticsSdkDatabase_Impl : AnalyticsSdkDatabase() {

    private val eventDao by lazy { AnalyticsEventDao(this) }

    override fun analyticsEventDao(): AnalyticsEventDao = eventDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1, matching the version in the @Database annotation.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `analytics_sdk_events`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            // Compares the expected columns with those read from the file: id is the text primary
            // key (position 1), timestamp and serializedEvent are non-null with no default, and no
            // foreign keys or indices are expected. A mismatch fails the open, with both
            // descriptions in the message.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val expected = TableInfo(
                    "analytics_sdk_events",
                    mapOf(
                        "id" to TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                        "timestamp" to TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                        "serializedEvent" to TableInfo.Column("serializedEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    ),
                    emptySet(),
                    emptySet(),
                )
                val existing = TableInfo.read(db, "analytics_sdk_events")
                return if (expected == existing) {
                    RoomOpenHelper.ValidationResult(true, null)
                } else {
                    RoomOpenHelper.ValidationResult(false, "analytics_sdk_events\n Expected:\n$expected\n Found:\n$existing")
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), "analytics_sdk_events")

    override fun clearAllTables() {
        // Throws when called on the main thread, since the delete and the VACUUM below block.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `analytics_sdk_events`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs after the transaction ends, whether or not the delete succeeded. VACUUM is
            // skipped while any transaction is still open, because SQLite refuses to run it inside
            // one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `analytics_sdk_events` " +
            "(`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `serializedEvent` TEXT NOT NULL, PRIMARY KEY(`id`))"
        /**
         * Passed as both the identity hash and the legacy hash. Room keeps it in the database and
         * compares it on open, so it must change whenever the table's shape changes.
         */
        const val IDENTITY_HASH = "analytics_sdk_events_v1"
    }
}
