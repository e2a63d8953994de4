/*
 * Row kinds for the Jalvedor settings list: switches and predefined stakes.
 */
package com.norrivia.menu.settings.jalvedor.adapter

import core.list.ViewType

enum class SettingsJalvedorAdapterViewType : ViewType {
    SWITCH,
    PREDEFINED_STAKES,
}
