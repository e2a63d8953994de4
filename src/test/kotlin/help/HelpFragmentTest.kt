/*
 * Runs the help screen inside the single-fragment activity under Robolectric, on the Koin graph
 * the app starts. The remote-config fetcher is first pointed at a closed loopback port. The menu
 * config is read once from the connectivity checker's locale flow, and the checker is
 * re-registered as a delegate whose flow serves a copy holding two help rows. The activity is then
 * built. The test waits for the help list's rows, compares their titles with the formatter's texts
 * and the version text, taps the FAQ row and checks the URL the browser fragment's web view
 * loaded.
 */
package help

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.browser.BrowserFragment
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.menu.help.navigation.HelpScreenType
import com.norrivia.menu.navigation.MenuScreenType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localization3.TextFormatter
import menu.help.HelpFragment
import menu.help2.HelpItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import providers.ConnectivityChecker
import testutil.idleUntil

/**
 * The help screen (MenuScreenType.HELP) in the app's single-screen host, on the program's menu config (the locale
 * config provider). No source gives the help sections, so the test adds two to the config the program serves.
 */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @After
    fun tearDown() {
        // Clears the global Koin graph, which the test changed with loadKoinModules, so later
        // tests do not inherit the delegate checker.
        stopKoin()
    }

    /**
     * Depth-first search: each fragment is checked before its children, and the result is the
     * first fragment of the given class, or null if none matches. Class.cast(null) returns null,
     * so a non-matching fragment falls through the elvis to its child fragment manager.
     */
    private fun <T> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: it.childFragmentManager.find(type) }

    @Test
    fun rowsFromTheMenuConfigAndAFaqTapOpensTheHelpCenterInTheBrowser() {
        // The remote-config client gets its server address from the start, which doesn't configure it yet: a closed
        // loopback port here, so the fetch fails and the bundled config is used.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        // The real checker is kept so that the delegate registered below can forward every member
        // except localeFlow to it.
        val provider = GlobalContext.get().get<ConnectivityChecker>()
        // first() suspends until the flow emits its first config; the 20 s timeout fails the test
        // instead of hanging if it never does.
        val served = runBlocking { withTimeout(20_000) { provider.localeFlow().first() } }
        // A single section of two rows. The FAQ path's %s is filled with the lowercased locale, as
        // the final assertion shows.
        val sections = listOf(listOf(HelpItem(HelpScreenType.FAQ, "%s/faq", false), HelpItem(HelpScreenType.ABOUT_US, "about", false)))
        // Only sections change, so versionText and locale are the same in the served config and in
        // this copy.
        val config = served.copy(helpConfig = served.helpConfig.copy(sections = sections))
        // Registered before the activity is built, so the screen gets the delegate when it looks
        // up the checker.
        loadKoinModules(module {
            single<ConnectivityChecker> {
                // Delegation with "by provider" keeps the real behaviour for every other member
                // and replaces only localeFlow.
                object : ConnectivityChecker by provider {
                    override fun localeFlow() = flowOf(config)
                }
            }
        })
        // Taken from the served config, which is safe because version text and locale were not
        // changed in the copy.
        val help = served.helpConfig
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(MenuScreenType.HELP), false),
        )
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        // Waits for at least five children. That count includes a row without title text, which
        // the mapNotNull below drops, leaving four titles.
        idleUntil {
            // Re-looked-up on every poll, because the fragment and its view may not exist yet on
            // early polls.
            list = activity.supportFragmentManager.find(HelpFragment::class.java)?.view?.findViewById(app.R.id.recyclerView)
            (list?.childCount ?: 0) >= 5
        }

        val texts = GlobalContext.get().get<TextFormatter>()
        val rows = (0 until list!!.childCount).map { list!!.getChildAt(it) }
        // A row's text comes from its title view, or from the row itself when the row is a
        // TextView; rows with neither are skipped.
        val shown = rows.mapNotNull { row -> (row.findViewById<TextView>(app.R.id.title) ?: row as? TextView)?.text?.toString() }
        // The message carries the adapter's item count to make a mismatch easier to read.
        assertEquals(
            "rows of ${list!!.adapter?.itemCount} items",
            listOf("label_help_faq_title", "label_help_about_us_title", "account.help_and_support.support").map { texts.formatSpannable(it).toString() } + help.versionText.toString(),
            shown,
        )

        // Clicks the row whose title equals the first shown text, which is the FAQ row.
        rows.first { it.findViewById<TextView>(app.R.id.title)?.text?.toString() == shown[0] }.performClick()
        var browser: BrowserFragment? = null
        // Waits until the browser fragment is attached and its web view has been created, since
        // only then can lastLoadedUrl be read.
        idleUntil {
            browser = activity.supportFragmentManager.find(BrowserFragment::class.java)
            browser?.webView != null
        }
        // The path on the remote config's base URL, in the language manager's locale.
        assertEquals("http://localhost/${help.locale!!.lowercase()}/faq?locale=${help.locale}", shadowOf(browser!!.webView).lastLoadedUrl)
    }
}
