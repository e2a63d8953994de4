package com.norrivia.menu.settings.notifications.adapter

/**
 * The row kinds of the notification settings list: a row that opens more settings, and a switch row.
 */
class SettingsNotificationsAdapter {

    enum class ViewType : core.list.ViewType {
        ITEM_MORE,
        ITEM_SWITCH,
    }
}
