/*
 * Checks NotificationSettingsStore, which keeps NotificationSettings in
 * NotificationPreferenceManager preferences and publishes them to observers. One test saves sport
 * channels and reads them back both from a live observer and from a new store over the same
 * preferences. One checks that updateSettings, for a sport with no saved entry, starts from that
 * sport's default channels. The last runs a social channel group through
 * SocialNotificationsSettingsMapper, saves the result with storeSocialChannelGroups, and rebuilds
 * the list from the saved settings.
 */
package app.notifications2

import android.app.Application
import android.text.SpannableStringBuilder
import app.settings.social.SocialNotificationsSettingsMapper
import app.settingsnotifications.SettingsNotificationsSocialInputData
import app.settingsnotifications.SettingsNotificationsSocialUiStateWrapper
import app.settingsnotifications.SocialNotificationChannelState
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups
import localization3.TextFormatter
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norrivia.notifications.model.NotificationChannel
import com.norrivia.notifications.model.NotificationChannelState
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationSportChannels
import com.norrivia.notifications.pref.NotificationPreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import settings.notifications4.SettingsNotificationsSportInputData

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsStoreTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savedSportChannelsReachObserversAndTheNextStart() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = NotificationSettingsStore(context, NotificationPreferenceManager(context, Gson()))
        // The observer is attached before the save so it receives both the starting value and the
        // saved one.
        val observed = store.observeSettings().test()
        val settings = NotificationSettings(
            notificationChannelsForSport = listOf(
                NotificationSportChannels(
                    sportBetRadarId = 1,
                    channels = listOf(
                        NotificationChannelState(NotificationChannel.GOAL, enabled = false),
                        NotificationChannelState(NotificationChannel.RED_CARD, enabled = true),
                    ),
                ),
            ),
        )

        // test() subscribes to the save, so the write happens here, and assertComplete checks that
        // it ended without error.
        store.saveSettings(settings).test().assertComplete()

        // Nothing saved yet gives empty settings (defaults apply), then the saved ones follow.
        observed.assertValues(NotificationSettings(), settings)
        // A store made on the next start reads the same settings back from the preferences.
        val restarted = NotificationSettingsStore(context, NotificationPreferenceManager(context, Gson()))
        // A new store with a new preference manager can only see the settings through the stored
        // preferences.
        assertEquals(settings, restarted.observeSettings().blockingFirst())
    }

    @Test
    fun switchingOneChannelOfAnUnsavedSportKeepsTheSportDefaults() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = NotificationSettingsStore(context, NotificationPreferenceManager(context, Gson()))
        // Tennis is sport 5 and appears only in the defaults list. Since sportId is 2, it must not
        // be copied into the saved settings.
        val tennis = NotificationSportChannels(sportBetRadarId = 5, channels = listOf(
            NotificationChannelState(NotificationChannel.TENNIS_SET, enabled = true),
        ))
        // Sport 1 is the only sport that already has saved channels.
        val savedFootball = NotificationSportChannels(sportBetRadarId = 1, channels = listOf(
            NotificationChannelState(NotificationChannel.GOAL, enabled = false),
        ))
        val defaults = NotificationSportChannels(sportBetRadarId = 2, channels = listOf(
            NotificationChannelState(NotificationChannel.STARTED, enabled = true),
            NotificationChannelState(NotificationChannel.ENDED, enabled = false),
        ))
        // sportId 2 has no entry in the saved settings, so its channels have to come from
        // sportNotificationChannelsList.
        val input = SettingsNotificationsSportInputData(
            sportId = 2,
            notificationSettings = NotificationSettings(notificationChannelsForSport = listOf(savedFootball)),
            sportNotificationChannelsList = listOf(tennis, defaults),
        )

        // Traced: sport 2 is not saved, so its defaults are taken (STARTED on, ENDED off). STARTED
        // is switched from on to off, ENDED stays off, and the entry goes after the saved sport 1.
        val updated = store.updateSettings(input, NotificationChannel.STARTED)

        // The sport had nothing saved: its defaults are saved with STARTED switched off, and the
        // other saved sport stays as it was.
        assertEquals(
            listOf(
                savedFootball,
                defaults.copy(channels = listOf(
                    NotificationChannelState(NotificationChannel.STARTED, enabled = false),
                    NotificationChannelState(NotificationChannel.ENDED, enabled = false),
                )),
            ),
            updated.notificationChannelsForSport,
        )
    }

    @Test
    fun switchingASocialGroupSavesItsChannelsOffAndTheListShowsItOff() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = NotificationSettingsStore(context, NotificationPreferenceManager(context, Gson()))
        // The formatter returns templates and keys unchanged, so labels are predictable and no
        // translation data is needed.
        val formatter = object : TextFormatter() {
            override fun format2(template: String, vararg columns: Any?): String = template
            override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder(key)
        }
        val mapper = SocialNotificationsSettingsMapper(formatter, 0)
        val input = SettingsNotificationsSocialInputData(
            NotificationSettings(),
            listOf(SocialNotificationChannelState("NEW_FOLLOWER", enabled = true)),
            isSocialInboxEnabled = true,
        )

        // The input has NEW_FOLLOWER on, so choosing the NEW_FOLLOWERS group gives settings with
        // that channel switched off.
        val updated = mapper.mapToSettingsUpdate(input, SettingsNotificationsSocialChannelGroups.NEW_FOLLOWERS)
        store.storeSocialChannelGroups(updated).test().assertComplete()

        // The saved settings now hold the group's channel off, and the list built from them shows
        // the group unselected.
        val saved = store.observeSettings().blockingFirst()
        // Only the one channel from the input appears, now with enabled false.
        assertEquals(listOf(SocialNotificationChannelState("NEW_FOLLOWER", enabled = false)), saved.notificationChannelsForSocial)
        // The saved settings replace the input's empty ones, so the list reflects what was stored.
        // The result of mapInput is cast to reach its items.
        val items = (mapper.mapInput(input.copy(notificationSettings = saved)) as SettingsNotificationsSocialUiStateWrapper).items
        // isSelected is false for the NEW_FOLLOWERS row, so the group reads as off once its
        // channel is off.
        assertEquals(false, items.first { it.data == SettingsNotificationsSocialChannelGroups.NEW_FOLLOWERS }.isSelected)
    }
}
