package favorites3

/** The actions offered on one favourite team's row in FavoritesTeamsUiState; nothing reads them yet. */
class FavoriteTeamActionsUiState
