/*
 * Bundles the settings config, sport list, user and notification settings into one value; the
 * sport list is typed as List<Any>.
 */
package settings.notifications3

import app.menu4.MenuUser
import app.settings.SettingsConfig

import com.norrivia.notifications.model.NotificationSettings

internal data class SettingsNotificationsDataWrapper(
    val settingsConfig: SettingsConfig,
    val sportList: List<Any>,
    val user: MenuUser,
    val notificationsSettings: NotificationSettings,
)
