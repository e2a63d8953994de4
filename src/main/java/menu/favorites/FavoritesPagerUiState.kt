package menu.favorites

import app.pager.PageUiState

/**
 * The favourites pager: the toolbar title and the tabs, in order.
 */
data class FavoritesPagerUiState(
    val title: String,
    override val pages: List<FavoritesPage>,
) : PageUiState(ArrayList(pages))
