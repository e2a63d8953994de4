package app.menu

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.language.LanguageType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.menu.settings.navigation.SettingsScreenType
import kotlinx.coroutines.runBlocking
import localization3.FeatureFlags
import localization3.TextFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class MenuFragmentLanguageTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <T> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: it.childFragmentManager.find(type) }

    @Test
    fun pickedLanguageBecomesTheAppLanguageIsKeptAndRecreatesTheScreenInIt() {
        // The remote-config client gets its server address from the start, which doesn't configure it yet: a closed
        // loopback port here, so the fetch fails and the bundled config is used.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        // The language selector in the app's single-screen host, as the settings navigator builds it.
        val intent = SingleFragmentActivity.createActivityIntent(
            GlobalContext.get().get(), SingleFragmentActivityArgsData(ScreenData(SettingsScreenType.LANGUAGE), false),
        )
        val controller = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup()
        val activity = controller.get()
        idleUntil { activity.supportFragmentManager.find(MenuFragment::class.java)?.view != null }
        val fragment = activity.supportFragmentManager.find(MenuFragment::class.java)!!
        val languages = GlobalContext.get().get<FeatureFlags>()
        val picked = LanguageType.values().first { it != languages.languageType }
        // The list comes with the program's menu config (the locale config provider): a row per language, with a
        // spacer before them and dividers between them.
        val list = fragment.requireView().findViewById<RecyclerView>(app.R.id.recyclerView)!!
        idleUntil { list.adapter?.itemCount == 2 * LanguageType.entries.size }
        assertEquals(2 * LanguageType.entries.size, list.adapter?.itemCount)
        // The screen's first state (its title) reaches the toolbar on the main thread.
        val title = GlobalContext.get().get<TextFormatter>().formatSpannable("label_settings_language").toString()
        assertEquals(title, fragment.requireView().findViewById<Toolbar>(app.R.id.toolbar)?.title?.toString())

        // The language list hands the picked row back as the screen's result.
        fragment.onResult(picked)

        assertEquals(picked, languages.languageType)
        val prefs = GlobalContext.get().get<Context>().getSharedPreferences("language_preferences", Context.MODE_PRIVATE)
        assertEquals(picked.code, prefs.getString("language", null))
        // The screen's activity is made again in the picked language.
        idleUntil { controller.get() !== activity }
        assertEquals(picked.code, controller.get().languageCode)
        assertEquals(picked.code, Locale.getDefault().language)
    }
}
