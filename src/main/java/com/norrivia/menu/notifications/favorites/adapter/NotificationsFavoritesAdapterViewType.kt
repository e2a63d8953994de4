/*
 * Row types for the notifications favorites list, nested as
 * NotificationsFavoritesAdapter.ViewType.
 */
package com.norrivia.menu.notifications.favorites.adapter

import core.list.ViewType

class NotificationsFavoritesAdapter {
    enum class ViewType : core.list.ViewType {
        GROUP_HEADER,
        FAVORITE_TEAM,
        FAVORITES_INFO,
    }
}
