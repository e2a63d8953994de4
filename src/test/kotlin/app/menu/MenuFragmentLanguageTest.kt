package app.menu

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import com.norrivia.core.language.LanguageType
import kotlinx.coroutines.runBlocking
import localization3.FeatureFlags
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

    private fun open(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun pickedLanguageBecomesTheAppLanguageAndIsKept() {
        // The remote-config client gets its server address from the start, which doesn't configure it yet: a closed
        // loopback port here, so the fetch fails and the bundled config is used.
        runBlocking { GlobalContext.get().get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("http://127.0.0.1:9/", "en")) }
        val fragment = MenuFragment()
        open(fragment)
        val languages = GlobalContext.get().get<FeatureFlags>()
        val picked = LanguageType.values().first { it != languages.languageType }
        // The list comes with the program's menu config (the locale config provider): a row per language, with a
        // spacer before them and dividers between them.
        val list = fragment.requireView().findViewById<RecyclerView>(app.R.id.recyclerView)!!
        idleUntil { list.adapter?.itemCount == 2 * LanguageType.entries.size }
        assertEquals(2 * LanguageType.entries.size, list.adapter?.itemCount)

        // The language list hands the picked row back as the screen's result.
        fragment.onResult(picked)

        assertEquals(picked, languages.languageType)
        val prefs = GlobalContext.get().get<Context>().getSharedPreferences("language_preferences", Context.MODE_PRIVATE)
        assertEquals(picked.code, prefs.getString("language", null))
    }
}
