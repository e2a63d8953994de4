/*
 * Checks GamesAppAvailability against a stub repository that knows exactly one entry, the GAMES
 * app with store id 7. An id with an entry counts as having the app; any other id, such as 8, does
 * not.
 */
package app.integration

import app.support.AppStoreItem
import appstore.ConfigRepository
import com.norrivia.core.model.AppType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GamesAppAvailabilityTest {

    private val store = object : ConfigRepository {
        override fun findAppStoreItem(appType: AppType, appStoreId: Int?): AppStoreItem? =
            if (appType == AppType.GAMES && appStoreId == 7) AppStoreItem(appType, appStoreId, "market://details?id=games") else null
    }

    @Test
    fun onlyAStoreEntryOfTheGamesAppCounts() = runBlocking {
        val availability = GamesAppAvailability(store)

        assertTrue(availability.hasGamesApp(7))
        assertFalse(availability.hasGamesApp(8))
    }
}
