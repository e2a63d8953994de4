/*
 * Launches the single-fragment host activity on the favourites screen and polls the fragment tree
 * until the pager has a current page. It then checks the pager's two tab titles and the class of
 * the page it opened. The remote-config fetcher and the text formatter both come from Koin's
 * global graph. That graph is stopped after each test so the next test starts its own.
 */
package notifications7

import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.menu.navigation.MenuScreenType
import kotlinx.coroutines.runBlocking
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The favourites pager (MenuScreenType.FAVORITES) in the app's single-screen host, on the program's menu config (the
 * locale config provider).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsPagerFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Depth-first search: returns the first fragment that is a NotificationsPagerFragment,
     * otherwise recurses into each fragment's child manager, and yields null if none is found at
     * any depth.
     */
    private fun FragmentManager.find(): NotificationsPagerFragment? =
        fragments.firstNotNullOfOrNull { it as? NotificationsPagerFragment ?: it.childFragmentManager.find() }

    @Test
    fun thePagerShowsTheTeamsAndCompetitionsTabsAndOpensTheTeamsPage() {
        // The remote-config client gets its server address from the start, which doesn't configure it yet: a closed
        // loopback port here, so the fetch fails and the bundled config is used.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(MenuScreenType.FAVORITES), false),
        )
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        var pager: NotificationsPagerFragment? = null
        // Each polling round sleeps 20 ms, then drains the paused main looper so posted work and
        // fragment transactions run, then searches again. The loop ends once the pager reports a
        // current page, or after 20 seconds. In the second case pager may still be null, and the
        // !! below throws.
        val deadline = System.currentTimeMillis() + 20_000
        while ((pager?.getCurrentFragment() == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            pager = activity.supportFragmentManager.find()
        }

        val texts = GlobalContext.get().get<TextFormatter>()
        val tabs = pager!!.tabLayout!!
        assertEquals(2, tabs.tabCount)
        // Tab titles are compared with the formatter's output for the same keys, so the test holds
        // whatever text those keys resolve to.
        assertEquals(texts.formatSpannable("favorites_tab_teams").toString(), tabs.getTabAt(0)!!.text.toString())
        assertEquals(texts.formatSpannable("favorites_tab_competitions").toString(), tabs.getTabAt(1)!!.text.toString())
        // The page class is named as a string, so the test compiles without a reference to that
        // class.
        assertEquals("app.favorites.ui.FavoritesPageFragment", pager.getCurrentFragment()!!.javaClass.name)
    }
}
