package com.norrivia.menu.settings.main.adapter

import settingsitems.SettingsItemsProvider

/**
 * The row kinds of the main settings list: action rows, switch rows and the version row. The settings
 * scope builds it with its rows' provider (KoinDefinitions 22).
 */
class SettingsAdapter(val itemsProvider: SettingsItemsProvider) {

    enum class ViewType : core.list.ViewType {
        ITEM,
        ITEM_SWITCH,
        ITEM_VERSION,
    }
}
