/*
 * Holds the single row kind for the league selector settings list.
 */
package com.norrivia.menu.settings.league.adapter

import core.list.ViewType

enum class SettingsLeagueSelectorAdapterViewType : ViewType {
    ITEM,
}
