package app.notifications2

import android.app.Application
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

        store.saveSettings(settings).test().assertComplete()

        // Nothing saved yet gives empty settings (defaults apply), then the saved ones follow.
        observed.assertValues(NotificationSettings(), settings)
        // A store made on the next start reads the same settings back from the preferences.
        val restarted = NotificationSettingsStore(context, NotificationPreferenceManager(context, Gson()))
        assertEquals(settings, restarted.observeSettings().blockingFirst())
    }

    @Test
    fun switchingOneChannelOfAnUnsavedSportKeepsTheSportDefaults() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = NotificationSettingsStore(context, NotificationPreferenceManager(context, Gson()))
        val tennis = NotificationSportChannels(sportBetRadarId = 5, channels = listOf(
            NotificationChannelState(NotificationChannel.TENNIS_SET, enabled = true),
        ))
        val savedFootball = NotificationSportChannels(sportBetRadarId = 1, channels = listOf(
            NotificationChannelState(NotificationChannel.GOAL, enabled = false),
        ))
        val defaults = NotificationSportChannels(sportBetRadarId = 2, channels = listOf(
            NotificationChannelState(NotificationChannel.STARTED, enabled = true),
            NotificationChannelState(NotificationChannel.ENDED, enabled = false),
        ))
        val input = SettingsNotificationsSportInputData(
            sportId = 2,
            notificationSettings = NotificationSettings(notificationChannelsForSport = listOf(savedFootball)),
            sportNotificationChannelsList = listOf(tennis, defaults),
        )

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
}
