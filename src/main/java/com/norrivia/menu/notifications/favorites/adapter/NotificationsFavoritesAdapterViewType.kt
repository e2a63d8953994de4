package com.norrivia.menu.notifications.favorites.adapter

import core.list.ViewType

enum class NotificationsFavoritesAdapterViewType : ViewType {
    GROUP_HEADER,
    FAVORITE_TEAM,
    FAVORITES_INFO,
}
