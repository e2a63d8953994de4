package app.menu3

import analytics.MenuAnalyticsEventLogger
import analytics.wiring.analyticsManagerForTest
import app.notifications2.NotificationSettingsStore
import app.settingsnotifications.SettingsNotificationsSocialInputData
import app.settingsnotifications.SocialNotificationChannelState
import com.google.gson.Gson
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationSportChannels
import io.reactivex.rxjava3.core.Observable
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
        stopKoin()
    }

    @Test
    fun toggledGroupIsStoredSwitchedOverAndLogged() {
        val koin = GlobalContext.get()
        val store = koin.get<NotificationSettingsStore>()
        // Nothing implements the social notification data source yet; the toggle does not read it. The menu config
        // source is the program's (the locale config provider).
        val socialData = object : LocaleProvider {
            override fun getNotificationSportChannels() = Observable.never<List<NotificationSportChannels>>()
            override fun observeNotificationData() = Observable.never<List<SocialNotificationChannelState>>()
        }
        val presenter = NotificationSettingsSocialPresenter(
            koin.get(), store, socialData, koin.get<ConnectivityChecker>(), MenuAnalyticsEventLogger(Gson(), analyticsManagerForTest()),
        )
        presenter.viewState = SettingsNotificationsSocialInputData(
            NotificationSettings(), listOf(SocialNotificationChannelState("NEW_FOLLOWER", enabled = true)), isSocialInboxEnabled = true,
        )

        presenter.onResult(SettingsNotificationsSocialChannelGroups.NEW_FOLLOWERS)

        val saved = store.observeSettings().filter { it.notificationChannelsForSocial != null }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf(SocialNotificationChannelState("NEW_FOLLOWER", enabled = false)), saved.notificationChannelsForSocial)
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(logged.toString(), logged.any { it.startsWith("logEvent Settings_Social_Notifications") && "NEW_FOLLOWERS" in it })
    }
}
