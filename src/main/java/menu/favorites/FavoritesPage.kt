package menu.favorites

import com.norrivia.menu.favorites.pager.models.FavoritesPageType

/**
 * One tab of the favourites pager: the kind of favourites it lists and its tab title.
 */
data class FavoritesPage(
    val page: FavoritesPageType,
    val title: CharSequence,
)
