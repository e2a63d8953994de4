/*
 * Checks that IxvaZoFlowCache gives equal params one shared upstream while it is being collected,
 * counting factory calls, and builds a new upstream once that one completes.
 */
package app.gaming.offer3

import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IxvaZoFlowCacheTest {

    @Test
    fun equalParamsShareOneFlowUntilItEnds() = runBlocking {
        var created = 0
        val release = CompletableDeferred<Unit>()
        val cache = IxvaZoFlowCache<IxvaZoQueryParams.RecentWinners, Int> { params ->
            created++
            flow {
                emit(params.limit)
                // Keeps the flow open after its one value until the test releases it.
                release.await()
            }
        }
        val params = IxvaZoQueryParams.RecentWinners("en", Vertical.values().first(), 0, 5)

        // UNDISPATCHED runs the collector to its first suspension at once, so the shared flow is
        // already open for the next call.
        val open = async(start = CoroutineStart.UNDISPATCHED) { cache.observeOffers(params).collect { } }
        assertEquals(5, cache.observeOffers(params).first())
        assertEquals(1, created)

        release.complete(Unit)
        open.await()
        assertEquals(5, cache.observeOffers(params).first())
        assertEquals(2, created)
    }
}
