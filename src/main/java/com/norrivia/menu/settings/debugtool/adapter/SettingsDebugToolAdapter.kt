package com.norrivia.menu.settings.debugtool.adapter

/**
 * The row kinds of the debug tool settings list: switches and copyable tokens.
 */
class SettingsDebugToolAdapter {

    enum class ViewType : core.list.ViewType {
        ITEM_SWITCH,
        ITEM_TOKEN,
    }
}
