/*
 * Builds the app's Room database once, when the holder is constructed, under a fixed file name,
 * and exposes it as database.
 */
package app.data.database

import android.content.Context
import analytics.DatabaseProvider
import com.norrivia.games.database.NorriviaDatabase
import androidx.room.Room.databaseBuilder

class NorriviaDatabaseHolder(
    context: Context
) : DatabaseProvider {

    val database: NorriviaDatabase = databaseBuilder(
        context,
        NorriviaDatabase::class.java,
        "norrivia_database"
    ).build()
}
