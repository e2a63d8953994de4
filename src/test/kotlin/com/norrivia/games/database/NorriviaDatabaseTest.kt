/*
 * Builds NorriviaDatabase in memory and inserts two analytics events through the DAOs returned by
 * analyticsDao. It deletes one event by id with the deletion adapter's statement, then reads the
 * remaining ids with a raw query.
 */
package com.norrivia.games.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorriviaDatabaseTest {

    /**
     * Room rejects queries on the main thread unless they are allowed, and this test runs its DAO
     * calls there; tearDown closes the database after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        NorriviaDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun tearDown() = database.close()

    @Test
    fun analyticsDaoStoresEventsAndDeletesOneById() {
        val daos = database.analyticsDao()
        daos.analyticsEventsDao.insert(
            listOf(
                AnalyticsEvent("e1", 1L, "session_start", byteArrayOf(1, 2), "s1"),
                AnalyticsEvent("e2", 2L, "click", null, "s1"),
            )
        )
        // The acquired statement takes one argument, the id at index 1; it is bound and run before
        // it is released back to the adapter.
        val delete = daos.deletionAdapter.acquire()
        delete.bindString(1, "e1")
        delete.executeUpdateDelete()
        daos.deletionAdapter.release(delete)

        val ids = mutableListOf<String>()
        database.query("SELECT id FROM analytics_events", null).use { while (it.moveToNext()) ids += it.getString(0) }
        assertEquals(listOf("e2"), ids)
    }
}
