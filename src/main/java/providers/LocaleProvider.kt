package providers

import app.settingsnotifications.SocialNotificationChannelState
import com.norrivia.notifications.model.NotificationSportChannels
import io.reactivex.rxjava3.core.Observable

/**
 * The notification settings screens' data source: the sports with their notification channels, and
 * the social notification channel groups, as they change.
 */
interface LocaleProvider {
    fun getNotificationSportChannels(): Observable<List<NotificationSportChannels>>

    fun observeNotificationData(): Observable<List<SocialNotificationChannelState>>
}
