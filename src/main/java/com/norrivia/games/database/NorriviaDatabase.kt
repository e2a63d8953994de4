package com.norrivia.games.database

import analytics.AnalyticsDaos
import androidx.room.RoomDatabase

abstract class NorriviaDatabase : RoomDatabase() {
    /**
     * Implemented by NorriviaDatabase_Impl, which creates the DAO lazily once per database
     * instance.
     */
    abstract fun analyticsDao(): AnalyticsDaos
}
