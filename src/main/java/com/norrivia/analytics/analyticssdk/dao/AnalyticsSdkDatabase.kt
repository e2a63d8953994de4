package com.norrivia.analytics.analyticssdk.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import app.analytics.storage.AnalyticsEventDao
import app.core.AnalyticsEventEntity

/**
 * The analytics SDK's own database: events queued until the clickstream sink sends them.
 */
@Database(entities = [AnalyticsEventEntity::class], version = 1, exportSchema = false)
abstract class AnalyticsSdkDatabase : RoomDatabase() {
    abstract fun analyticsEventDao(): AnalyticsEventDao
}
