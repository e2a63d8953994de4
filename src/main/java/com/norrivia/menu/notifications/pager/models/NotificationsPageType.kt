/*
 * Identifies the two notification pager pages, matches and favourites.
 */
package com.norrivia.menu.notifications.pager.models

enum class NotificationsPageType {
    MATCHES,
    FAVOURITES,
}
