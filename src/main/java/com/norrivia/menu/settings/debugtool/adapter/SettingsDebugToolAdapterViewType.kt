/*
 * Row kinds for the debug tool settings list: switch items and token items.
 */
package com.norrivia.menu.settings.debugtool.adapter

import core.list.ViewType

enum class SettingsDebugToolAdapterViewType : ViewType {
    ITEM_SWITCH,
    ITEM_TOKEN,
}
