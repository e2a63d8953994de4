package app.notifications2

import G5.KycDocumentEffect
import com.norrivia.notifications.pref.NotificationPreferenceManager

/**
 * The social users the user gets notifications about. The cast assumes target holds a
 * NotificationPreferenceManager, or it throws ClassCastException.
 */
class NotificationPreferenceStore(manager: NotificationPreferenceManager) : KycDocumentEffect(manager) {
    override fun applyNotifications(items: List<String>) {
        (target as NotificationPreferenceManager).setSocialUsersNotifications(items)
    }
}
