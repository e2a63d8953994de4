/*
 * Holds one notifications action: its type, with checked state and sport id left null unless
 * supplied.
 */
package settings.notifications3

import com.norrivia.menu.settings.notifications.models.SettingsNotificationsType

internal data class SettingsNotificationsActionWrapper(
    val type: SettingsNotificationsType,
    val checked: Boolean? = null,
    val sportId: Int? = null,
)
