/*
 * Keeps the push token in a BehaviorSubject, so each new subscriber gets the latest token, and
 * stores it through the preference manager. At construction it reads the stored token; if there is
 * none, it takes the migration manager's token, writes it to preferences and clears the old copy.
 */
package app.notifications3

import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.norrivia.notifications.model.NotificationTokenData
import com.norrivia.notifications.pref.NotificationPreferenceManager
import com.norrivia.notifications.pref.NotificationPreferenceMigrationManager

class NotificationTokenStore(
    preferenceManager: NotificationPreferenceManager,
    preferenceMigrationManager: NotificationPreferenceMigrationManager
) {
    val preferenceManager: NotificationPreferenceManager
    val tokenSubject: BehaviorSubject<NotificationTokenData>

    init {
        this.preferenceManager = preferenceManager
        tokenSubject = BehaviorSubject.create()

        var data = preferenceManager.getNotificationTokenData()
        if (data == null) {
            data = preferenceMigrationManager.tokenData
            preferenceManager.setNotificationTokenData(data)
            preferenceMigrationManager.setToken(null)
        }
        // With neither a stored nor a migrated token the subject stays empty until registerDevice
        // is called.
        if (data != null) {
            tokenSubject.onNext(data)
        }
    }

    /** A new push token: subscribers get it before it is persisted. */
    fun registerDevice(data: NotificationTokenData) {
        tokenSubject.onNext(data)
        preferenceManager.setNotificationTokenData(data)
    }
}
