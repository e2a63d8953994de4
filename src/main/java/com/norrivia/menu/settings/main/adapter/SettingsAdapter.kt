package com.norrivia.menu.settings.main.adapter

/**
 * The row kinds of the main settings list: action rows, switch rows and the version row.
 */
class SettingsAdapter {

    enum class ViewType : core.list.ViewType {
        ITEM,
        ITEM_SWITCH,
        ITEM_VERSION,
    }
}
