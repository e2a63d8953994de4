/*
 * Covers the notifications hub in two ways. The first test builds the hub's view model from Koin
 * the way the screen's scope does, starts it, and polls until its screen state becomes an
 * AppBarUiState. It then compares the title with the formatted notifications label. The second
 * test opens the hub through UserAccountActivity with a NOTIFICATIONS_HUB screen and checks that
 * the hub's view holds a tab layout and a ViewPager2.
 */
package app.notifications

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.norrivia.common.dialog.NorriviaTabLayout
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.user.feature.notification.model.NotificationsHubArgsData
import com.norrivia.user.feature.notification.model.NotificationsHubPageType
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun openingTheHubPutsTheNotificationsTitleInTheAppBar() {
        val screen = NotificationsScreen().apply {
            // The args are stored under args_data. The assert below checks that the view model
            // reads them back as argsData with the same page type.
            arguments = bundleOf("args_data" to NotificationsHubArgsData(NotificationsHubPageType.USER_INBOX))
        }
        // The hub's view model as NotificationsScreen's Koin scope builds it for the screen.
        val viewModel = GlobalContext.get()
            .createScope(UUID.randomUUID().toString(), TypeQualifier(NotificationsScreen::class))
            .get<NotificationsHubViewModel> { parametersOf(screen) }
        assertEquals(NotificationsHubPageType.USER_INBOX, viewModel.argsData.pageType)

        viewModel.start()

        // State arrives off the test thread, so the loop idles the main looper and sleeps 20 ms
        // between checks, giving up after 10 seconds. If it gives up, the cast below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.screenState.value !is AppBarUiState && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val title = (viewModel.screenState.value as AppBarUiState).title.toString()
        // The expected title comes from the same mapper and the same key, so the check does not
        // depend on translations. The next check only rules out an empty title.
        assertEquals(viewModel.appBarMapper.formatSpannable("navigation_label_notifications").toString(), title)
        assertTrue(title.isNotBlank())
        viewModel.stop()
    }

    @Test
    fun theHubOpensWithTheTabsAndPagerItsInflaterLooksUpByNumber() {
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            UserAccountActivityArgsData(ScreenData(UserScreenType.NOTIFICATIONS_HUB, NotificationsHubArgsData(NotificationsHubPageType.USER_INBOX))),
        )
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // Idling runs queued main-thread work, such as pending fragment commits, before the hub's
        // view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val hub = host.screenNavigator.getContainerFragment()!!.requireView()
        // Both views are looked up by raw numeric ids, not by R fields, to match how the hub's
        // layout is inflated.
        assertNotNull(hub.findViewById<NorriviaTabLayout>(2131363231))
        assertNotNull(hub.findViewById<ViewPager2>(2131363456))
    }
}
