package app.notifications2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norrivia.notifications.model.NotificationChannel
import com.norrivia.notifications.model.NotificationChannelState
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationSportChannels
import com.norrivia.notifications.pref.NotificationPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsStoreTest {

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
}
