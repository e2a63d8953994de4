package favorites3

import app.ui.listheader.ListHeaderUiState

/**
 * LinkedHashMap keeps teams in insertion order, each group header key mapping to one pair.
 */
data class FavoritesTeamsUiState(
    val items: LinkedHashMap<ListHeaderUiState, Pair<FavoriteTeamUiState, FavoriteTeamActionsUiState>>,
)
