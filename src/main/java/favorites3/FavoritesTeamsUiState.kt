package favorites3

/**
 * LinkedHashMap keeps teams in insertion order, each Long key mapping to one pair.
 */
data class FavoritesTeamsUiState(
    val items: LinkedHashMap<Long, Pair<FavoriteTeamUiState, FavoriteTeamActionsUiState>>,
)
