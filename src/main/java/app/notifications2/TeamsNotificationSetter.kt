/*
 * Stores the given strings as teams notifications by casting the base class's target to
 * NotificationPreferenceManager.
 */
package app.notifications2

import G5.KycDocumentEffect
import com.norrivia.notifications.pref.NotificationPreferenceManager

class TeamsNotificationSetter(manager: NotificationPreferenceManager) : KycDocumentEffect(manager) {
    override fun applyNotifications(items: List<String>) {
        (target as NotificationPreferenceManager).setTeamsNotifications(items)
    }
}
