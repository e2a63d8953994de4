/*
 * The two pages of the favourites pager: teams and competitions.
 */
package com.norrivia.menu.favorites.pager.models

enum class FavoritesPageType {
    TEAMS,
    COMPETITIONS,
}
