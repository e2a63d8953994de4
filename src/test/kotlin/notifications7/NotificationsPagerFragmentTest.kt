package notifications7

import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.menu4.MenuConfig
import app.settings.SettingsConfig
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.menu.navigation.MenuScreenType
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import localization3.TextFormatter
import menu.help2.HelpConfig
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

/**
 * The favourites pager (MenuScreenType.FAVORITES) in the app's single-screen host. The menu config source
 * (`providers.ConnectivityChecker`) has no implementation in the sources yet: the test gives it one config.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsPagerFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun FragmentManager.find(): NotificationsPagerFragment? =
        fragments.firstNotNullOfOrNull { it as? NotificationsPagerFragment ?: it.childFragmentManager.find() }

    @Test
    fun thePagerShowsTheTeamsAndCompetitionsTabsAndOpensTheTeamsPage() {
        val config = MenuConfig(
            HelpConfig("", "", emptyList(), "", "", null),
            SettingsConfig(hasLanguageChange = false, hasPelteTro = false, versionText = "", languageItems = emptyList(), defaultPredefinedStakes = emptyList()),
            "EUR",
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
            SingleFragmentActivityArgsData(ScreenData(MenuScreenType.FAVORITES), false),
        )
        val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
        var pager: NotificationsPagerFragment? = null
        val deadline = System.currentTimeMillis() + 20_000
        while ((pager?.getCurrentFragment() == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            pager = activity.supportFragmentManager.find()
        }

        val texts = GlobalContext.get().get<TextFormatter>()
        val tabs = pager!!.tabLayout!!
        assertEquals(2, tabs.tabCount)
        assertEquals(texts.formatSpannable("favorites_tab_teams").toString(), tabs.getTabAt(0)!!.text.toString())
        assertEquals(texts.formatSpannable("favorites_tab_competitions").toString(), tabs.getTabAt(1)!!.text.toString())
        assertEquals("app.favorites.ui.FavoritesPageFragment", pager.getCurrentFragment()!!.javaClass.name)
    }
}
