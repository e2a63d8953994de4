package casino.games.list

import app.common.GamesPage
import casino.CasinoUser
import casino.GameDetailsParams
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.multiplatform.common.model.KmpResult
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import gamedetails.showall.ShowAllScreenMapperInputModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical

/**
 * Handles loading of individual game sections based on section type.
 * Routes to the appropriate repository/source method depending on the section.
 */
class GameSectionLoader(@JvmField val gamingRepository: GamingRepository) {

    companion object {
        /**
         * Every section fetch starts at offset 0 and asks for this many games, whatever the
         * section type.
         */
        private const val PAGE_LIMIT = 48
    }

    fun loadSection(
        locale: String,
        sectionType: SectionHeaderType,
        sectionId: String,
        productVertical: Vertical
    ): GamesPage {
        // Only ALL_GAMES and RECENTLY_PLAYED_GAMES get dedicated sources, and both ignore
        // sectionId. Every other type goes through the section lookup.
        val source = when (sectionType) {
            SectionHeaderType.ALL_GAMES -> {
                // No search text is passed, so this request is narrowed only by locale and
                // vertical.
                gamingRepository.getGames(
                    locale = locale,
                    search = null,
                    vertical = productVertical,
                    offset = 0,
                    limit = PAGE_LIMIT
                )
            }

            SectionHeaderType.RECENTLY_PLAYED_GAMES -> {
                gamingRepository.getRecentlyPlayedGames(
                    locale = locale,
                    vertical = productVertical,
                    offset = 0,
                    limit = PAGE_LIMIT
                )
            }

            else -> {
                // This is the only branch that reads sectionId, so it must identify the section
                // for any type not matched above.
                gamingRepository.getGamesForSection(
                    sectionId = sectionId,
                    locale = locale,
                    vertical = productVertical,
                    offset = 0,
                    limit = PAGE_LIMIT
                )
            }
        }
        return GamesPage(source = source, limit = 9)
    }

    /**
     * The show-all screen's content for [argsData]'s section: its first page of games in the user's language (a
     * section without a type is looked up by its id), each result with the section type and the config's image
     * base URL and format.
     */
    operator fun invoke(argsData: ShowAllArgsData, config: GameDetailsParams, user: Any?): Flow<ShowAllScreenMapperInputModel> {
        val sectionType = argsData.sectionType ?: SectionHeaderType.FIXED_SET_GAMES
        val vertical = when (argsData.vertical) {
            ProductVertical.HOME -> Vertical.HOME
            ProductVertical.CASINO -> Vertical.CASINO
            ProductVertical.DICE -> Vertical.DICE
            ProductVertical.LIVE_CASINO -> Vertical.LIVE_CASINO
            ProductVertical.JACKPOT_HUB -> Vertical.JACKPOT_HUB
        }
        val page = loadSection((user as CasinoUser).language, sectionType, argsData.sectionId, vertical)
        return page.source.map { result ->
            val gamesResult = when (result) {
                is KmpResult.Success<*> -> BingoProvider<Any?>(Success(result.value))
                else -> BingoProvider<Any?>(Failure((result as KmpResult.Failure).exception))
            }
            ShowAllScreenMapperInputModel(sectionType, gamesResult, config.imageBaseUrl, config.imageFormat)
        }
    }
}
