/*
 * Row kinds for the favourite teams list: group headers and team rows.
 */
package com.norrivia.menu.favorites.teams.adapter

import core.list.ViewType

class FavoritesTeamsAdapter {
    enum class ViewType : core.list.ViewType {
        GROUP_HEADER,
        FAVORITE_TEAM,
    }
}
