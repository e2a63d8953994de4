package app.notifications2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.notifications5.SportNotificationsMapper
import com.norrivia.notifications.model.NotificationChannel
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationChannelState
import com.norrivia.notifications.model.NotificationSportChannels
import com.norrivia.notifications.pref.NotificationPreferenceManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import settings.notifications4.SettingsNotificationsSportInputData

/**
 * Wraps the system notification setting together with the preference manager.
 */
class NotificationSettingsStore(
    internal val context: Context,
    private val preferenceManager: NotificationPreferenceManager
) : notifications4.NotificationSettings {
    /**
     * Created on first use, so constructing the store never touches the system service.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    /**
     * The saved settings, or empty settings (defaults apply) when nothing was saved yet.
     */
    private val settings = BehaviorSubject.createDefault(
        preferenceManager.getNotificationSettings() ?: NotificationSettings()
    )

    /** The saved settings now and after every save. */
    fun observeSettings(): Observable<NotificationSettings> = settings.distinctUntilChanged()

    /** Stores [notificationSettings] and hands them to the settings observers. */
    fun saveSettings(notificationSettings: NotificationSettings): Completable =
        Completable.fromAction {
            preferenceManager.setNotificationSettings(notificationSettings)
            settings.onNext(notificationSettings)
        }

    /** Stores the settings with the social channel groups as switched on the social screen. */
    fun storeSocialChannelGroups(notificationSettings: NotificationSettings): Completable =
        saveSettings(notificationSettings)

    /**
     * The settings shown on the sport screen with [channel] of that sport switched over: the sport's
     * channels as the screen lists them (saved ones, else the sport's defaults), with that channel
     * turned off when it was on and on otherwise. Nothing is saved here.
     */
    fun updateSettings(input: SettingsNotificationsSportInputData, channel: NotificationChannel): NotificationSettings {
        val channels = SportNotificationsMapper.getChannelsForSport(input).orEmpty()
        val updatedChannels = if (channels.any { it.channel == channel }) {
            channels.map { if (it.channel == channel) it.copy(enabled = !it.enabled) else it }
        } else {
            channels + NotificationChannelState(channel, true)
        }
        val sports = input.notificationSettings.notificationChannelsForSport.orEmpty()
        val sport = sports.firstOrNull { it.sportBetRadarId == input.sportId }
            ?: input.sportNotificationChannelsList.firstOrNull { it.sportBetRadarId == input.sportId }
            ?: NotificationSportChannels(input.sportId, emptyList())
        return input.notificationSettings.copy(
            notificationChannelsForSport = sports.filter { it.sportBetRadarId != input.sportId } +
                sport.copy(channels = updatedChannels),
        )
    }

    /** Turns the pushes for favourites on or off. */
    fun setFavoritesNotificationsEnabled(enabled: Boolean) {
        preferenceManager.setFavoritesNotificationsEnabled(enabled)
    }

    /**
     * Reads the setting once per subscription, so each subscriber gets a single value.
     */
    fun observeNotificationsEnabled(): Observable<Boolean> =
        Observable.fromCallable { notificationManager.areNotificationsEnabled() }
            .distinctUntilChanged()

    /**
     * The given completable and the trailing check both run on the io scheduler.
     */
    fun subscribeInBackground(completable: Completable): Completable =
        completable
            .andThen(Completable.fromAction { notificationManager.areNotificationsEnabled() })
            .subscribeOn(Schedulers.io())
}
