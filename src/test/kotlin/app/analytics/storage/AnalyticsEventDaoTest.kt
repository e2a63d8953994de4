package app.analytics.storage

import app.core.AnalyticsEventEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventDaoTest {

    @Test
    fun queuedEventsAreKeptInTheDatabaseUntilCleared() {
        val holder = AnalyticsDatabaseHolder(RuntimeEnvironment.getApplication())
        val dao = holder.database.analyticsEventDao()
        // Room refuses the main thread; the SDK's storage runs on its IO scope.
        Executors.newSingleThreadExecutor().submit {

        dao.add(AnalyticsEventEntity("a", 1L, "{\"n\":1}"))
        dao.add(AnalyticsEventEntity("b", 2L, "{\"n\":2}"))
        dao.add(AnalyticsEventEntity("a", 3L, "{\"n\":3}"))

        assertEquals(2, dao.eventCount)
        assertEquals(
            setOf(AnalyticsEventEntity("a", 3L, "{\"n\":3}"), AnalyticsEventEntity("b", 2L, "{\"n\":2}")),
            dao.events.toSet(),
        )
        dao.clear()
        assertEquals(0, dao.eventCount)
        }.get()
        holder.database.close()
    }
}
