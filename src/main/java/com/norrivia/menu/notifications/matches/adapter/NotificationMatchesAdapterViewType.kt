/*
 * Row kinds for the notification matches list: group headers and matches.
 */
package com.norrivia.menu.notifications.matches.adapter

import core.list.ViewType

enum class NotificationMatchesAdapterViewType : ViewType {
    GROUP_HEADER,
    MATCH,
}
