/*
 * Checks that one pause of FavoritesCacheCleaner prunes two REST caches: a standalone RestCache
 * and the cache inside a RestHandlerV3. Each cache gets the same four entries, and afterwards only
 * the timestamped, successful entry without the stop flag may remain in each.
 */
package app.sync

import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rest.cache.RestCache
import rest.cache.RestHandlerKey
import rest.cache.RestHandlerValue
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoritesCacheCleanerTest {

    /**
     * Builds a cache value whose BehaviorSubject already holds the result when one is given. A
     * null result leaves the subject empty, which is how the pending entry has no answer yet.
     */
    private fun entry(timestamp: Long?, result: Result<Any>?, invalidateOnAppStop: Boolean = false) =
        RestHandlerValue(timestamp, BehaviorSubject.create<Any>().apply { result?.let { onNext(it) } }, invalidateOnAppStop)

    @Test
    fun pauseDropsFailedUntimestampedAndStopMarkedResultsOfBothCaches() {
        val v1 = RestCache()
        val v3 = RestHandlerV3()
        listOf(v1, v3.cache).forEach { cache ->
            cache.handlers[RestHandlerKey("fresh")] = entry(1L, Result.success("ok"))
            cache.handlers[RestHandlerKey("failed")] = entry(1L, Result.failure(IOException("offline")))
            cache.handlers[RestHandlerKey("pending")] = entry(null, null)
            cache.handlers[RestHandlerKey("session")] = entry(1L, Result.success("ok"), invalidateOnAppStop = true)
        }

        // A single handlePause must reach both caches given to the constructor, so neither cache
        // is pruned separately.
        FavoritesCacheCleaner(v1, v3).handlePause()

        // Only the key strings are compared, so the check is about which entries survive, not what
        // their values hold.
        assertEquals(setOf("fresh"), v1.handlers.keys.map { it.key }.toSet())
        assertEquals(setOf("fresh"), v3.cache.handlers.keys.map { it.key }.toSet())
    }
}
