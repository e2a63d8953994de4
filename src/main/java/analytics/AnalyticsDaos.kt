/*
 * Holds the shared Room database and the statement adapters that AnalyticsEventsDao uses to insert
 * and delete rows, all built from the same database instance.
 */
package analytics

import app.core.EventInsertionAdapter
import app.core.GameDetailsResult
import com.norrivia.games.database.NorriviaDatabase_Impl
import androidx.room.RoomDatabase

class AnalyticsDaos(
    __db: NorriviaDatabase_Impl
) {
    val database: RoomDatabase = __db

    val analyticsEventsDao: EventInsertionAdapter = EventInsertionAdapter(__db, 8)
    val insertionAdapter: GameDetailsResult = GameDetailsResult(__db, 22)
    val deletionAdapter: GameDetailsResult = GameDetailsResult(__db, 23)
}
