package com.norrivia.games.database

import analytics.AnalyticsDaos
import delegates.BonusContinuation
import openhelper.OpenCallback
import persistence.DatabaseConfiguration
import persistence.InvalidationTracker
import sqlite.Configuration
import sqlite.SupportSQLiteOpenHelper
import promotion.card.ServiceSupplier

public class NorriviaDatabase_Impl : NorriviaDatabase() {
  /**
   * Built on the first analyticsDao() call and reused afterwards; lazy() with no mode is
   * synchronized, so concurrent callers get the same instance.
   */
  @JvmField
  public val analyticsDaoLazy: Lazy<*> = lazy(ServiceSupplier(29, this))

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val viewTables: MutableMap<String, MutableSet<String>> = HashMap(0)
    // Only analytics_events is observed for changes; there are no shadow tables or views, so both
    // maps stay empty.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "analytics_events")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = OpenCallback(config, BonusContinuation(
        this, 2), "97d2befd0306e9175fac0db1637fa851", "c8387c37d420f648dc864c8a28c1a26b")
    val _sqliteConfig = Configuration(config.context, config.name, _openCallback, false, false)
    // The factory supplied in the configuration chooses the helper; this class only passes
    // context, name and callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No auto-migrations are defined, so the list is always empty.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<out Any>, Any>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out Any>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out Any>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      fun getRequiredTypeConverters(): MutableMap<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // AnalyticsDaos is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(AnalyticsDaos::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun analyticsDao(): AnalyticsDaos = analyticsDaoLazy.value as AnalyticsDaos
}
