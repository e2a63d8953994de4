package search2

import app.casino.gamemapper.GameItemMapper
import app.casino.gamemapper.GameMapperInputModel
import casino.GameDetailsParams
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import search.ContentState
import search.ErrorState
import search.NoResultsState
import search.SearchState
import search3.Game
import search3.GridEntry
import search3.ResultLabel
import search3.SearchHeaderUiState
import base.list.BaseUiMapper
import localization3.TextFormatter
import app.config.RemoteConfigManager

/**
 * Mode is fixed at 1, the same as in SearchErrorMapper.
 */
internal class SearchScreenMapper(
    localizationManager: TextFormatter,
    private val gameMapper: GameItemMapper,
    private val errorMapper: SearchErrorMapper,
    private val themeProvider: RemoteConfigManager,
) : BaseUiMapper(localizationManager, 1)
{
    /**
     * The search sheet's state for the loaded games under [header]: the games (after a count label when there is
     * a query), the no-results state for none, the error state when they did not load.
     */
    fun map(content: KmpResult<GamesResponse>, header: SearchHeaderUiState, config: GameDetailsParams): SearchState {
        val response = (content as? KmpResult.Success<GamesResponse>)?.value
            ?: return ErrorState(header, errorMapper.map())
        if (response.games.isEmpty()) {
            // The icon resource depends on the theme.
            val icon = if (themeProvider.isDarkTheme()) 2131232125 else 2131232126
            return NoResultsState(header, icon, formatString("search_no_results"), formatString("games.search.no_results.description"))
        }
        val items = ArrayList<GridEntry>()
        if (header.inputUiState.query.isNotEmpty()) {
            items.add(ResultLabel(formatString("games.search.total_count", response.totalCount)))
        }
        response.games.mapTo(items) { Game(gameMapper.map(GameMapperInputModel(it, config.imageBaseUrl, config.imageFormat, null))) }
        return ContentState(header, items)
    }
}
