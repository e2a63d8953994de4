package com.norrivia.menu.settings.sports.adapter

/**
 * The row kinds of the sport notification settings list.
 */
class SettingsNotificationsSportAdapter {

    enum class ViewType : core.list.ViewType {
        SPORT,
    }
}
