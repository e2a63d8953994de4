/*
 * Holds the menu's help and settings configs, currency and two item lists.
 */
package app.menu4

import app.settings.SettingsConfig
import menu.help2.HelpConfig

data class MenuConfig(
  val helpConfig: HelpConfig,
  val settingsConfig: SettingsConfig,
  val currency: String,
  val notificationItems: List<MenuItemModel>,
  val favoriteItems: List<MenuItemModel>,
)
