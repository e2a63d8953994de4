/*
 * Opens the daily-spin bottom notification through the navigator over a UserAccountActivity and
 * checks the GalleryFragment it shows. Config is first fetched from an empty loopback server. The
 * test waits for the fragment's title and checks the action text. It then clicks the action and
 * waits until the notification is gone. Fragments are searched recursively because the
 * notification may sit in a child fragment manager.
 */
package gallery

import android.content.Context
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import kotlinx.coroutines.runBlocking
import loopback.LoopbackApiServer
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.navigation.ScreenNavigator
import com.norrivia.casino.feature.databinding.FragmentGalleryBinding
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationArgsData
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationType
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class NapoleonBottomNotificationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Walks every fragment and its child managers depth first, collecting each GalleryFragment,
     * since the modal may be nested under the container fragment.
     */
    private fun FragmentManager.find(): List<GalleryFragment> =
        fragments.flatMap { f -> listOfNotNull(f as? GalleryFragment) + f.childFragmentManager.find() }

    @Test
    fun theDailySpinBannerShowsItsTextsAndItsActionCloses() = LoopbackApiServer().use { configServer ->
        online()
        // The config server has no config, so the bundled remote config gives the casino config.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "en")) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = UserAccountActivity.createActivityIntent(context, UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)))
        // The host starts on LOGIN only to give the navigator an activity from which to open the
        // dialog screen.
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()

        // SPIN is the notification type whose action label is checked below, and MODAL opens it
        // over the host's current screen.
        GlobalContext.get().get<ScreenNavigator>().navigate(
            host, CasinoDialogScreenType.NAPOLEON_BOTTOM_NOTIFICATION, NapoleonBottomNotificationArgsData(NapoleonBottomNotificationType.SPIN), Modality.MODAL,
        )
        // The binding is typed loosely, so it is cast to FragmentGalleryBinding, and the wait ends
        // once its title text is non-empty.
        idleUntil { host.supportFragmentManager.find().firstOrNull()?.binding?.let { (it as FragmentGalleryBinding).titleView.text.isNotEmpty() } == true }
        val binding = host.supportFragmentManager.find().single().binding as FragmentGalleryBinding
        // The action label is compared with the key notification_daily_spin_action as it is
        // displayed in this setup.
        assertEquals("notification_daily_spin_action", binding.actionButton.text.toString())

        binding.actionButton.performClick()
        // The action goes back, as the app's screens close: the notification leaves (or its host, where it is the last screen).
        idleUntil { host.supportFragmentManager.find().isEmpty() || host.isFinishing }
        // Either outcome passes: no GalleryFragment is left in any manager, or the host itself is
        // finishing.
        assertTrue(host.supportFragmentManager.find().isEmpty() || host.isFinishing)
    }
}
