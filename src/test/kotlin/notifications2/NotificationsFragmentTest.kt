/*
 * Launches SingleFragmentActivity with the notifications menu screen and locates the hosting
 * NotificationsFragment in the fragment tree. It checks the two tabs' labels against the app's
 * TextFormatter. It then switches the pager to the second page and checks that its list uses the
 * favourites adapter.
 */
package notifications2

import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.notifications4.NotificationsPageFragment
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.menu.navigation.MenuScreenType
import kotlinx.coroutines.runBlocking
import localization3.TextFormatter
import notifications.favorites.ui.FavoritesViewHolderFactory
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

/** The menu's notifications screen (MenuScreenType.NOTIFICATIONS) in the single-screen host: its match and favourites pages. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * For each fragment, returns it if it is a NotificationsFragment and otherwise searches its
     * child manager. The first match at any depth wins; if nothing matches, the result is null.
     */
    private fun FragmentManager.find(): NotificationsFragment? =
        fragments.firstNotNullOfOrNull { it as? NotificationsFragment ?: it.childFragmentManager.find() }

    @Test
    fun theHubShowsTheMatchesAndFavouritesTabsAndOpensTheFavouritesPage() {
        // A closed loopback port for the remote config: the bundled config is used.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(MenuScreenType.NOTIFICATIONS), false),
        )
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        // The test waits for a current page before reading the tabs or the pager.
        idleUntil { activity.supportFragmentManager.find()?.getCurrentFragment() != null }
        val hub = activity.supportFragmentManager.find()!!

        val texts = GlobalContext.get().get<TextFormatter>()
        val tabs = hub.tabLayout!!
        assertEquals(2, tabs.tabCount)
        // Labels are compared with the formatter's output for the same keys, so the test holds for
        // whatever translation is loaded.
        assertEquals(texts.formatSpannable("label_notifications_tab_matches").toString(), tabs.getTabAt(0)!!.text.toString())
        assertEquals(texts.formatSpannable("label_notifications_tab_favourites").toString(), tabs.getTabAt(1)!!.text.toString())

        // Index 1 is the favourites tab. Setting currentItem changes the current fragment, whose
        // view must exist before its list can be inspected.
        hub.viewPager!!.currentItem = 1
        idleUntil { hub.getCurrentFragment() is NotificationsPageFragment && (hub.getCurrentFragment() as NotificationsPageFragment).view != null }
        val page = hub.getCurrentFragment() as NotificationsPageFragment
        assertTrue(page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(app.R.id.recyclerView)!!.adapter is FavoritesViewHolderFactory)
    }
}
