package com.norrivia.menu.settings.jalvedor.adapter

/**
 * The row kinds of the betslip (jalvedor) settings list.
 */
class SettingsJalvedorAdapter {

    enum class ViewType : core.list.ViewType {
        PREDEFINED_STAKES,
        SWITCH,
    }
}
