/*
 * Drives NotificationSettingsSocialPresenter with collaborators taken from the started Koin graph.
 * Its viewState is seeded from the locale provider's first notification data. The test toggles the
 * NEW_FOLLOWERS group, then waits for the settings store to emit saved social channels. It checks
 * that NEW_FOLLOWER is the only channel switched off. It also checks that an analytics event
 * naming the group appeared in the log.
 */
package app.menu3

import analytics.MenuAnalyticsEventLogger
import analytics.wiring.analyticsManagerForTest
import app.notifications2.NotificationSettingsStore
import app.settingsnotifications.SettingsNotificationsSocialInputData
import app.settingsnotifications.SocialNotificationChannelState
import com.google.gson.Gson
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups
import com.norrivia.notifications.model.NotificationSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import providers.ConnectivityChecker
import providers.LocaleProvider
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsSocialPresenterTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's start can build a fresh graph.
        stopKoin()
    }

    @Test
    fun toggledGroupIsStoredSwitchedOverAndLogged() {
        val koin = GlobalContext.get()
        // The same store instance the presenter receives is observed below, so its saves are
        // visible to the test.
        val store = koin.get<NotificationSettingsStore>()
        // The social channels and the menu config come from the program's sources (the notification data provider,
        // the locale config provider).
        val socialData = koin.get<LocaleProvider>()
        // The logger gets its own Gson and the test analytics manager; its events are later read
        // from the Robolectric log.
        val presenter = NotificationSettingsSocialPresenter(
            koin.get(), store, socialData, koin.get<ConnectivityChecker>(), MenuAnalyticsEventLogger(Gson(), analyticsManagerForTest()),
        )
        // The state is set directly rather than by a view. The social data is the provider's first
        // emission, taken blocking, with the social inbox on.
        presenter.viewState = SettingsNotificationsSocialInputData(
            NotificationSettings(), socialData.observeNotificationData().blockingFirst(), isSocialInboxEnabled = true,
        )

        presenter.onResult(SettingsNotificationsSocialChannelGroups.NEW_FOLLOWERS)

        // The filter skips emissions made before any social channels are saved. The timeout makes
        // blockingFirst throw after 10 seconds instead of blocking forever.
        val saved = store.observeSettings().filter { it.notificationChannelsForSocial != null }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Only disabled channels are compared, so the exact list of enabled ones does not affect
        // the result.
        val switchedOff = saved.notificationChannelsForSocial!!.filter { !it.enabled }
        assertEquals(listOf(SocialNotificationChannelState("NEW_FOLLOWER", enabled = false)), switchedOff)
        // Analytics events are read back from ShadowLog under the FirebaseAnalytics tag.
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // Passing the whole log as the message shows what was logged when no entry both starts
        // with the event name and contains the group name.
        assertTrue(logged.toString(), logged.any { it.startsWith("logEvent Settings_Social_Notifications") && "NEW_FOLLOWERS" in it })
    }
}
