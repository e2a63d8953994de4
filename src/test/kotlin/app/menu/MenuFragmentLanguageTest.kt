package app.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.api.ApiRemoteConfigConfig
import app.navigation.ScreenNavigator
import app.remoteconfig.api.RemoteConfigFetcher
import app.user.nav.AccountFragment
import app.util3.languageLabel
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.core.language.LanguageType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import localization3.FeatureFlags
import localization3.TextFormatter
import java.util.Locale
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

@RunWith(RobolectricTestRunner::class)
class MenuFragmentLanguageTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun <T> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: it.childFragmentManager.find(type) }

    /** The drawn row showing [text]: the view a tap on the text goes to (its first clicked ancestor). */
    private fun RecyclerView.row(text: String): View? {
        fun View.label(): View? =
            if (this is TextView && this.text.toString() == text) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.label() }
        return generateSequence(label()) { it.parent as? View }.takeWhile { it !== this }.firstOrNull { it.hasOnClickListeners() }
    }

    @Test
    fun theAccountToolbarsLanguageItemOpensTheListAndAPickedRowRecreatesTheScreenInThatLocale() {
        // The app's managers follow the process lifecycle, as the manifest's startup provider sets it up.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The remote-config client gets its server address from the start, which doesn't configure it yet: a closed
        // loopback port here, so the fetch fails and the bundled config is used.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        // The home's account click opens the account screen over the main screen's tabs.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        GlobalContext.get().get<ScreenNavigator>().navigate(main, CasinoUserScreenType.ACCOUNT, null, Modality.UNSPECIFIED)
        idleUntil { main.supportFragmentManager.find(AccountFragment::class.java)?.view != null }
        val toolbar = main.supportFragmentManager.find(AccountFragment::class.java)!!.requireView()
            .findViewById<Toolbar>(app.R.id.toolbar)!!
        // The account toolbar carries the locale, help and settings items; its locale item opens the language list.
        assertTrue(toolbar.menu.findItem(app.R.id.menu_locale).isVisible)
        toolbar.menu.performIdentifierAction(app.R.id.menu_locale, 0)
        idleUntil { main.supportFragmentManager.find(MenuFragment::class.java)?.view != null }
        val fragment = main.supportFragmentManager.find(MenuFragment::class.java)!!
        // The list comes with the program's menu config (the locale config provider): a row per language, with a
        // spacer before them and dividers between them.
        val list = fragment.requireView().findViewById<RecyclerView>(app.R.id.recyclerView)!!
        idleUntil { list.adapter?.itemCount == 2 * LanguageType.entries.size }
        val texts = GlobalContext.get().get<TextFormatter>()
        // The screen's first state (its title) reaches the toolbar on the main thread.
        assertEquals(texts.formatSpannable("label_settings_language").toString(),
            fragment.requireView().findViewById<Toolbar>(app.R.id.toolbar)?.title?.toString())

        // A tap on another language's row.
        val languages = GlobalContext.get().get<FeatureFlags>()
        val picked = LanguageType.entries.first { it != languages.languageType }
        val label = picked.languageLabel(texts).toString()
        idleUntil { list.row(label) != null }
        list.row(label)!!.performClick()

        assertEquals(picked, languages.languageType)
        val prefs = GlobalContext.get().get<Context>().getSharedPreferences("language_preferences", Context.MODE_PRIVATE)
        assertEquals(picked.code, prefs.getString("language", null))
        // The screen's activity is made again in the picked language: the default locale and its resources' one.
        idleUntil { controller.get() !== main }
        assertEquals(picked.code, controller.get().languageCode)
        assertEquals(picked.code, Locale.getDefault().language)
        assertEquals(picked.code, controller.get().resources.configuration.locales[0].language)
    }
}
