package app.network2

import app.consent.UserManager
import app.notifications.user.NotificationUserData
import io.reactivex.rxjava3.core.Observable

/**
 * The user the notification settings are posted for: the signed-in user's id (null for a guest),
 * again on every login, refresh and logout.
 */
class NotificationApiClient(private val userManager: UserManager) {

    val userUpdates: Observable<NotificationUserData>
        get() = userManager.observeUser().map { NotificationUserData(it.userId?.toString()) }
}
