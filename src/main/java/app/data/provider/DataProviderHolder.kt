package app.data.provider

import app.notifications.model.NotificationDefaults
import com.norrivia.notifications.model.NotificationChannel
import io.reactivex.rxjava3.core.Observable
import notificationapi.NotificationApiConfig

/**
 * Holds one NotificationApiConfig and gives the notification defaults the token sync posts while
 * the user has saved no choices of their own.
 */
class DataProviderHolder
constructor(
    val dataProvider: NotificationApiConfig
) {

    /** Every sport channel is on by default; no social channel is. */
    fun observeDefaults(): Observable<NotificationDefaults> =
        Observable.just(NotificationDefaults(NotificationChannel.entries.toList(), emptyList()))
}
