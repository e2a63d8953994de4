package menu.favorites.mapper

/** The favourites pager's texts (its title and tab titles). */
typealias FavoritesMapper = favoritesmapper.FavoritesPagerMapper
