package com.norrivia.menu.settings.social.adapter

/**
 * The row kinds of the social notification settings list.
 */
class SettingsNotificationsSocialAdapter {

    enum class ViewType : core.list.ViewType {
        ITEM,
    }
}
