package menu.favorites

import app.menu4.MenuItemModel

/**
 * The favourite entries of the menu config that the favourites pager builds its pages from.
 */
data class FavoritesPagerInputData(val favoriteItems: List<MenuItemModel>)
