/*
 * Implements the Room database, which has one table, analytics_events. Room calls createOpenHelper
 * to build the SQLite helper through the configured factory, and createInvalidationTracker to
 * watch that table for changes. The analytics DAO is built lazily on the first analyticsDao() call
 * and reused after that. clearAllTables empties the table in a transaction and then compacts the
 * file.
 */
package com.norrivia.games.database

import analytics.AnalyticsDaos
import delegates.BonusContinuation
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import promotion.card.ServiceSupplier

public class NorriviaDatabase_Impl : NorriviaDatabase() {
  @JvmField
  public val analyticsDaoLazy: Lazy<*> = lazy(ServiceSupplier(29, this))

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val viewTables: MutableMap<String, MutableSet<String>> = HashMap(0)
    // Only analytics_events is tracked, and there are no shadow tables or views, so both maps stay
    // empty.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "analytics_events")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Room compares these hash strings with the identity stored in the database file when it
    // opens, so changing the schema without new values makes the open fail.
    val _openCallback = RoomOpenHelper(config, BonusContinuation(
        this, 2), "97d2befd0306e9175fac0db1637fa851", "c8387c37d420f648dc864c8a28c1a26b")
    val _sqliteConfig = Configuration(config.context, config.name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  protected override
      fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(AnalyticsDaos::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    assertNotMainThread()
    val db = openHelper.writableDatabase
    try {
      beginTransaction()
      db.execSQL("DELETE FROM `analytics_events`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
      // Runs after endTransaction, because VACUUM cannot run inside a transaction; it is skipped
      // while a caller's outer transaction is still open.
      db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!db.inTransaction()) db.execSQL("VACUUM")
    }
  }

  /**
   * Lets the open-helper delegate start the invalidation tracker when the database opens.
   */
  public fun initInvalidationTracker(db: SupportSQLiteDatabase) {
    internalInitInvalidationTracker(db)
  }

  public override fun analyticsDao(): AnalyticsDaos = analyticsDaoLazy.value as AnalyticsDaos
}
