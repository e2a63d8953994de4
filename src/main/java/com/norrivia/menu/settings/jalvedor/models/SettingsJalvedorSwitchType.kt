/*
 * Names the two Jalvedor settings switches by the behaviour they control.
 */
package com.norrivia.menu.settings.jalvedor.models

enum class SettingsJalvedorSwitchType {
    AUTO_ACCEPT_ODDS_CHANGES,
    CLEAR_AFTER_PURCHASE,
}
