/*
 * Builds the Room analytics database once, when the holder is constructed, under a fixed database
 * file name.
 */
package app.analytics.storage

import android.content.Context
import androidx.room.Room
import com.norrivia.analytics.analyticssdk.dao.AnalyticsSdkDatabase

class AnalyticsDatabaseHolder(context: Context) {
    val database: AnalyticsSdkDatabase = Room.databaseBuilder(
        context, AnalyticsSdkDatabase::class.java, "norrivia_analytics_sdk_database")
        .build()
}
