package com.norrivia.games.database

import analytics.AnalyticsDaos
import persistence.DatabaseTransactionRunner

abstract class NorriviaDatabase : DatabaseTransactionRunner() {
    /**
     * Implemented by NorriviaDatabase_Impl, which creates the DAO lazily once per database
     * instance.
     */
    abstract fun analyticsDao(): AnalyticsDaos
}
