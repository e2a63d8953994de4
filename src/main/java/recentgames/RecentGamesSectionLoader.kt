/*
 * Fills a recently played section with the first page of the user's recently played home games. It
 * returns null when the repository yields no response or no game list.
 */
package recentgames

import app.sse.MappingFlow
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.first

/**
 * Serves both as the page size for the request and as the threshold for hasMore.
 */
private const val recentlyPlayedPageSize = 6

class RecentGamesSectionLoader(
    val gamingRepository: GamingRepository
) {

    suspend fun loadRecentlyPlayedSection(
        locale: String,
        recentlyPlayedSection: Section
    ): Section? {
        val recentlyPlayedGames = gamingRepository.getRecentlyPlayedGames(
            locale = locale,
            vertical = Vertical.HOME,
            offset = 0,
            limit = recentlyPlayedPageSize
        )
        // Only the first emission is taken, so the call waits for one result and ignores later
        // updates.
        val response = MappingFlow(recentlyPlayedGames, 19).first() as GamesResponse?

        val gameInfos = response?.games ?: return null
        val totalGameCount = response.totalCount
        // With totalCount 10 and a page size of 6, hasMore is true; with totalCount 6 it is false.
        val areMoreItemsAvailable = response.totalCount > recentlyPlayedPageSize

        return recentlyPlayedSection.copy(
            context = SectionContext(
                totalCount = totalGameCount,
                hasMore = areMoreItemsAvailable,
                games = gameInfos,
                prisatia = null
            )
        )
    }
}
