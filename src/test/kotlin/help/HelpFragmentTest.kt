package help

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.browser.BrowserFragment
import app.common.CountryConfig
import app.menu4.MenuConfig
import app.settings.SettingsConfig
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.menu.help.navigation.HelpScreenType
import com.norrivia.menu.navigation.MenuScreenType
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import localization3.TextFormatter
import menu.help.HelpFragment
import menu.help2.HelpConfig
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
 * The help screen (MenuScreenType.HELP) in the app's single-screen host. Nothing in the sources builds a `MenuConfig`
 * (`providers.ConnectivityChecker` has no implementation), so the test gives the screen one.
 */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <T> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: it.childFragmentManager.find(type) }

    @Test
    fun rowsFromTheMenuConfigAndAFaqTapOpensTheHelpCenterInTheBrowser() {
        val version = GlobalContext.get().get<CountryConfig>().versionName
        val help = HelpConfig(
            baseUrl = "http://localhost/",
            frontendWebBaseUrl = "http://localhost/",
            sections = listOf(listOf(HelpItem(HelpScreenType.FAQ, "hc/%s/faq", false), HelpItem(HelpScreenType.ABOUT_US, "about", false))),
            versionText = version,
            productSupportHost = "http://help.localhost/",
            locale = "pt-BR",
        )
        val config = MenuConfig(
            help,
            SettingsConfig(hasLanguageChange = false, hasPelteTro = false, versionText = version, languageItems = emptyList(), defaultPredefinedStakes = emptyList()),
            "BRL",
            emptyList(),
            emptyList(),
        )
        loadKoinModules(module {
            single<ConnectivityChecker> {
                object : ConnectivityChecker {
                    override fun localeFlow() = flowOf(config)
                    override val localeConfigProviderFlow = emptyFlow<Boolean>()
                    override val configFlow = emptyFlow<SettingsConfig>()
                }
            }
        })
        val intent = SingleFragmentActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            SingleFragmentActivityArgsData(ScreenData(MenuScreenType.HELP), false),
        )
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        idleUntil {
            list = activity.supportFragmentManager.find(HelpFragment::class.java)?.view?.findViewById(app.R.id.recyclerView)
            (list?.childCount ?: 0) >= 5
        }

        val texts = GlobalContext.get().get<TextFormatter>()
        val rows = (0 until list!!.childCount).map { list!!.getChildAt(it) }
        val shown = rows.mapNotNull { row -> (row.findViewById<TextView>(app.R.id.title) ?: row as? TextView)?.text?.toString() }
        assertEquals(
            "rows of ${list!!.adapter?.itemCount} items",
            listOf("label_help_faq_title", "label_help_about_us_title", "account.help_and_support.support").map { texts.formatSpannable(it).toString() } + version,
            shown,
        )

        rows.first { it.findViewById<TextView>(app.R.id.title)?.text?.toString() == shown[0] }.performClick()
        var browser: BrowserFragment? = null
        idleUntil {
            browser = activity.supportFragmentManager.find(BrowserFragment::class.java)
            browser?.webView != null
        }
        assertEquals("http://help.localhost/hc/pt-br/faq?locale=pt-BR", shadowOf(browser!!.webView).lastLoadedUrl)
    }
}
