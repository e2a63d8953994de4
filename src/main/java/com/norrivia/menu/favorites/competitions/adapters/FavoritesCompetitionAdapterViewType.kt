/*
 * Row kinds for the favourite competitions list: group headers and competition rows.
 */
package com.norrivia.menu.favorites.competitions.adapters

import core.list.ViewType

class FavoritesCompetitionAdapter {
    enum class ViewType : core.list.ViewType {
        GROUP_HEADER,
        FAVORITE_COMPETITION,
    }
}
