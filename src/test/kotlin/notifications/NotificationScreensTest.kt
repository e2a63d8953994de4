/*
 * Opens the sport and main notification settings fragments in a bare FragmentActivity, drives
 * their presenters directly, then reads what was persisted through Koin. One test toggles a sport
 * channel and expects that sport's whole channel list saved with the channel off. The other turns
 * system notifications off, expects the disabled overlay and a sports list, and toggles
 * favourites.
 */
package notifications

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.notifications2.NotificationSettingsStore
import com.norrivia.menu.settings.notifications.models.SettingsNotificationsType
import com.norrivia.menu.settings.sports.models.SettingsNotificationsSportArgsData
import com.norrivia.notifications.model.NotificationChannel
import com.norrivia.notifications.pref.NotificationPreferenceManager
import notifications.sports.settings.SettingsNotificationsSportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import providers.LocaleProvider
import settings.notifications.SettingsNotificationsFragment
import settings.notifications3.SettingsNotificationsActionWrapper
import testutil.idleUntil
import testutil.rowTexts

/**
 * The notifications screens of the menu, on the program's config, user and sports sources (the locale config
 * provider, the user state provider, the notification data provider).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationScreensTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The transaction uses commitNow so the fragment's view exists by the time open returns.
     */
    private fun open(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun switchingAChannelOfOneSportSavesThatSportsChannelsWithItSwitchedOff() {
        val fragment = SettingsNotificationsSportFragment().apply {
            // The sport is passed by its id under the args_data key; 1 is the id the provider
            // lists as Football.
            arguments = bundleOf("args_data" to SettingsNotificationsSportArgsData(1))
        }
        open(fragment)
        // The sport's name and channels come from the notification data provider.
        idleUntil { fragment.presenter.currentState != null && fragment.binding?.toolbar?.title?.toString() == "Football" }
        val football = GlobalContext.get().get<LocaleProvider>().getNotificationSportChannels().blockingFirst()
            .single { it.sportBetRadarId == 1 }

        // The channel row's switch hands its channel to the presenter.
        fragment.presenter.onResult(NotificationChannel.GOAL)

        val store = GlobalContext.get().get<NotificationSettingsStore>()
        idleUntil { store.observeSettings().blockingFirst().notificationChannelsForSport != null }
        val saved = store.observeSettings().blockingFirst().notificationChannelsForSport!!.single()
        assertEquals(1, saved.sportBetRadarId)
        // The expected list is the provider's own channels with only GOAL switched off, so the
        // others keep their state and order.
        assertEquals(football.channels.map { if (it.channel == NotificationChannel.GOAL) it.copy(enabled = false) else it }, saved.channels)
    }

    @Test
    fun withSystemNotificationsOffTheOverlayShowsAndTheFavouritesSwitchIsSaved() {
        val context = GlobalContext.get().get<Context>()
        // Disabling notifications on the shadow manager is what makes the fragment show its
        // disabled overlay.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The user the sports list waits for is the session the app's managers load as the process resumes.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val fragment = SettingsNotificationsFragment()
        open(fragment)
        idleUntil { fragment.binding?.disabledOverlayView?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding!!.disabledInfoContainer.visibility)
        val sports = fragment.requireView().findViewById<RecyclerView>(app.R.id.settingsNotificationsList)!!
        idleUntil { "Football" in sports.rowTexts() }
        assertTrue(sports.rowTexts().containsAll(listOf("Football", "Basketball")))

        // The favourites switch reaches the presenter as an action wrapper carrying its type and
        // checked state.
        fragment.presenter.onResult(SettingsNotificationsActionWrapper(SettingsNotificationsType.FAVORITES, checked = true))

        val preferences = GlobalContext.get().get<NotificationPreferenceManager>()
        idleUntil { !preferences.isFavoritesNotificationsEnabled() }
        assertFalse(preferences.isFavoritesNotificationsEnabled())
    }
}
