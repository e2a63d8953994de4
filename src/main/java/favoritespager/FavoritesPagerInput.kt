package favoritespager

import com.norrivia.menu.favorites.pager.models.FavoritesPageType

/** The page types the favourites pager shows, in order. */
data class FavoritesPagerInput(val pageTypes: List<FavoritesPageType>)
