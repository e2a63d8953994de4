package com.norrivia.menu.settings.language.adapter

/**
 * The row kinds of the language selector list.
 */
class SettingsLanguageSelectorAdapter {

    enum class ViewType : core.list.ViewType {
        ITEM,
    }
}
