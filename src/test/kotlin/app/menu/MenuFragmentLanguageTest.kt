package app.menu

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.menu4.MenuConfig
import app.settings.SettingsConfig
import com.norrivia.core.language.LanguageType
import kotlinx.coroutines.flow.emptyFlow
import localization3.FeatureFlags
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
import providers.ConnectivityChecker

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
        // Nothing implements the menu config source yet (the lead's part); the language pick does not read it.
        loadKoinModules(module {
            single<ConnectivityChecker> {
                object : ConnectivityChecker {
                    override fun localeFlow() = emptyFlow<MenuConfig>()
                    override val localeConfigProviderFlow = emptyFlow<Boolean>()
                    override val configFlow = emptyFlow<SettingsConfig>()
                }
            }
        })
        val fragment = MenuFragment()
        open(fragment)
        val languages = GlobalContext.get().get<FeatureFlags>()
        val picked = LanguageType.values().first { it != languages.languageType }

        // The language list hands the picked row back as the screen's result.
        fragment.onResult(picked)

        assertEquals(picked, languages.languageType)
        val prefs = GlobalContext.get().get<Context>().getSharedPreferences("language_preferences", Context.MODE_PRIVATE)
        assertEquals(picked.code, prefs.getString("language", null))
    }
}
