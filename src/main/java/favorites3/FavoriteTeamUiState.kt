package favorites3

/** One favourite team's row in FavoritesTeamsUiState; nothing reads its contents yet. */
class FavoriteTeamUiState
