/*
 * Row kinds for the main settings list: plain, switch and version items.
 */
package com.norrivia.menu.settings.main.adapter

import core.list.ViewType

enum class SettingsAdapterViewType : ViewType {
    ITEM,
    ITEM_SWITCH,
    ITEM_VERSION,
}
