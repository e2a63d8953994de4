/*
 * Holds the single row kind for the language selector settings list.
 */
package com.norrivia.menu.settings.language.adapter

import core.list.ViewType

enum class SettingsLanguageSelectorAdapterViewType : ViewType {
    ITEM,
}
