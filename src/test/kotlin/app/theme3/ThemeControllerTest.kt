/*
 * Exercises ThemeController on a Robolectric context with real theme preferences. With nothing
 * stored, building the controller picks DARK, stores it and reports the dark style and the first
 * colour set. Setting the state to LIGHT is then followed by the style and colour flows, and
 * collecting a ThemeDataCollector sends one ThemeData event. A second test stores SYSTEM under
 * night qualifiers and expects a dark theme type while the stored choice stays SYSTEM.
 */
package app.theme3

import android.content.Context
import android.graphics.Point
import androidx.test.core.app.ApplicationProvider
import app.R
import app.themetokens.ThemeColors
import com.google.gson.Gson
import com.norrivia.core.theme.ThemeChooserType
import com.norrivia.core.theme.ThemeData
import com.norrivia.core.theme.ThemeType
import com.norrivia.menu.theme.ThemePreferenceManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ThemeControllerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun withNothingStoredDarkIsChosenStoredAndDrivesTheDerivedFlows() {
        val preferences = ThemePreferenceManager(context, Gson())
        val controller = ThemeController(context, preferences)

        // A fresh preference manager reads the choice back, which shows the controller wrote DARK
        // to storage and did not just hold it in memory.
        assertEquals(ThemeChooserType.DARK, ThemePreferenceManager(context, Gson()).getSelectedThemeType())
        assertEquals(ThemeType.DARK, controller.themeTypeFlow.value)
        assertEquals(R.style.AppDarkTheme, controller.themeStyle.value)
        assertEquals(ThemeColors(0), controller.colorsFlow.value)

        controller.themeTypeState.value = ThemeType.LIGHT
        runBlocking {
            // first with a predicate suspends until the derived flow catches up with the new
            // state, so the check does not depend on when the flow recomputes.
            assertEquals(R.style.AppLightTheme, controller.themeStyle.first { it == R.style.AppLightTheme })
            assertEquals(ThemeColors(1), controller.colorsFlow.first { it == ThemeColors(1) })
        }

        val point = Point(3, 4)
        val event = runBlocking {
            // The receiver is started and given a yield to begin collecting before the collector
            // sends, so the single event is not sent before anyone listens.
            val received = async { controller.eventsChannel.first() }
            yield()
            ThemeDataCollector(controller, point).collect()
            received.await()
        }
        // The event combines the current light style and theme type with the exact point given to
        // the collector.
        assertEquals(ThemeData(R.style.AppLightTheme, ThemeType.LIGHT, point), event)
    }

    @Test
    @Config(qualifiers = "night")
    fun systemChoiceFollowsTheNightMode() {
        // The choice is stored before the controller exists, so the constructor reads SYSTEM and
        // resolves it against the night qualifier.
        ThemePreferenceManager(context, Gson()).setSelectedThemeType(ThemeChooserType.SYSTEM)

        val controller = ThemeController(context, ThemePreferenceManager(context, Gson()))

        assertEquals(ThemeType.DARK, controller.themeTypeState.value)
        // The stored choice stays SYSTEM; only the resolved theme type follows night mode.
        assertEquals(ThemeChooserType.SYSTEM, ThemePreferenceManager(context, Gson()).getSelectedThemeType())
    }
}
