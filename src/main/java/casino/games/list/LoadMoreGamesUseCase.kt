package casino.games.list

import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository

/**
 * Use case for loading more games in a section.
 * Delegates to the repository's incremental loading methods.
 */
class LoadMoreGamesUseCase(@JvmField val gamingRepository: GamingRepository) {

    /**
     * Reordering or inserting SectionHeaderType constants silently changes which loader runs. Any
     * position not listed falls through to loadMoreGamesForSection.
     */
    suspend fun loadMore(type: SectionHeaderType) {
        // Dispatches on the position of the section type within its enum.
        when (type.ordinal) {
            11 -> gamingRepository.loadMorePopularGames()
            10 -> gamingRepository.loadMoreTrendingGames()
            2 -> gamingRepository.loadMoreRecentlyPlayedGames()
            0 -> gamingRepository.loadMoreGames()
            8 -> gamingRepository.loadMoreTestGames()
            else -> gamingRepository.loadMoreGamesForSection()
        }
    }
}
