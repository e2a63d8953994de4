package h9

import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import java.lang.reflect.Proxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import populartrending.ObservePopularTrendingDataSourceUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Popular games for a section: OfferGamesFlow (h9/OfferGamesFlow.kt) over the gaming repository. */
class OfferGamesFlowTest {

    @Test
    fun eachDataSourceGivesItsPopularGamesAsTheSectionContextAndNoSourceGivesNull() = runBlocking {
        val asked = mutableListOf<List<Any?>>()
        // Only the popular games are asked for: every other repository call fails the test.
        val repository = Proxy.newProxyInstance(GamingRepository::class.java.classLoader, arrayOf(GamingRepository::class.java)) { _, method, args ->
            check(method.name == "getPopularGames") { method.name }
            asked += args.toList()
            when (args[2]) {
                GamesDataSourceType.SNOWFLAKE -> flowOf(KmpResult.Success(GamesResponse(totalCount = 9, games = emptyList())))
                else -> flowOf(KmpResult.Failure(IllegalStateException("offline")))
            }
        } as GamingRepository
        val section = Section("popular", "Popular", SectionType.ALL_GAMES, null)
        // Each source stands long enough for its games to arrive (a newer source drops the older one's load).
        val sources = flow {
            for (source in listOf(null, GamesDataSourceType.SNOWFLAKE, GamesDataSourceType.QWAK)) {
                emit(source)
                delay(200)
            }
        }

        val sections = GamesSectionDependencies(ObservePopularTrendingDataSourceUseCase(), repository)
            .popularGamesSectionFlow(sources, "pt", Vertical.CASINO, section)
            .toList()

        assertEquals(3, sections.size)
        assertNull(sections[0])
        val context = sections[1]!!.context!!
        assertEquals(9, context.totalCount)
        assertEquals(true, context.hasMore)
        assertEquals("popular", sections[1]!!.id)
        // A failed load gives no section rather than the previous one.
        assertNull(sections[2])
        assertEquals(listOf("pt", Vertical.CASINO, GamesDataSourceType.SNOWFLAKE, 0, 48, null), asked[0])
    }
}
