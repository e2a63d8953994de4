/*
 * Adds two PartialEvents to RoomPersistentEventStorage and checks the count, then takes them out
 * with getAndClear. That call must return both events and leave the store empty. The work runs on
 * a single worker thread, and the database is closed afterwards.
 */
package app.analytics.storage

import com.norrivia.multiplatform.data.core.analytics.data.source.local.PartialEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RoomPersistentEventStorageTest {

    @Test
    fun eventsAreQueuedInRoomUntilTakenOut() {
        val holder = AnalyticsDatabaseHolder(RuntimeEnvironment.getApplication())
        val storage = RoomPersistentEventStorage(holder.database.analyticsEventDao())
        val first = PartialEvent("a", 1L, "{\"n\":1}")
        val second = PartialEvent("b", 2L, "{\"n\":2}")

        // Room refuses the main thread; the SDK's sinks run on its IO scope.
        Executors.newSingleThreadExecutor().submit {
            storage.add(first)
            storage.add(second)
            assertEquals(2, storage.count())

            // Compared as sets, so the order in which getAndClear returns the events isn't
            // asserted.
            assertEquals(setOf(first, second), storage.getAndClear().toSet())
            assertEquals(0, storage.count())
        }.get()
        holder.database.close()
    }
}
