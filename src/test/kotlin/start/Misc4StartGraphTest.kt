/*
 * Checks that each of five types resolves from the Koin graph already in GlobalContext when the
 * test starts, and that the resolved object is an instance of that type.
 */
package start

import geolocation.GeolocationConfigFetcher
import network.AdvertisingIdInfoProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import quicklink.QuickLinksRepository
import raf.api.RafApiService
import rest.cache.RestCache

/** misc-4's job entry points that GamesApplication's Koin graph builds on the app's start. */
@RunWith(RobolectricTestRunner::class)
class Misc4StartGraphTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun misc4EntryPointsResolveFromTheStartedGraph() {
        val koin = GlobalContext.get()
        val entryPoints = listOf(
            RafApiService::class, GeolocationConfigFetcher::class, QuickLinksRepository::class, RestCache::class,
            AdvertisingIdInfoProvider::class,
        )
        for (type in entryPoints) {
            // Resolution goes by KClass. A type the graph cannot build throws and fails the test
            // at that type, and a wrong instance fails with the type's simple name as the message.
            assertTrue(type.simpleName, type.isInstance(koin.get<Any>(type)))
        }
    }
}
