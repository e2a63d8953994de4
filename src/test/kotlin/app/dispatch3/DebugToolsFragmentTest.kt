/*
 * Tests the debug tools screen's presenter against a loopback config server that answers every
 * request with the bundled remote_config.json. Each test loads that config into the remote config
 * fetcher, adds the fragment to a themed FragmentActivity, and waits for the presenter's settings
 * data. The first test toggles USE_CHUCKER and copies the session id set on the SessionTracker to
 * the clipboard. The second class taps the toggle three times, then opens a second screen to see
 * the last value read back.
 */
package app.dispatch3

import android.content.ClipboardManager
import analytics.session.SessionTracker
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.remoteconfig.api.RemoteConfigFetcher
import testhosts.LoopbackHttpServer
import androidx.fragment.app.FragmentActivity
import com.norrivia.menu.settings.debugtool.models.SettingsDebugToolAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class DebugToolsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun developerTogglesChuckerAndCopiesTheClickHouseSessionId() {
        // The screen lists its tools for each app config, which the config server (here a loopback one) sends.
        online()
        // The asset is read as text and served unchanged as the body of every response.
        val appConfig = ApplicationProvider.getApplicationContext<Context>().assets.open("remote_config.json").reader().readText()
        val server = LoopbackHttpServer(200, "application/json", appConfig)
        val koin = GlobalContext.get()
        // updateValue suspends, so runBlocking waits until the fetcher has the loopback URL and
        // language before the screen opens.
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
        // The analytics session the started graph's ClickHouse tracker holds.
        koin.get<SessionTracker>().sessionId = "session-42"
        // The theme is set before setup(), so it is in place when the activity is created.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val fragment = DebugToolsFragment()
        // commitNow adds the fragment synchronously, so its presenter exists right after this
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The presenter of the screen's Koin scope, with the started graph's ClickHouse session.
        val presenter = fragment.getPresenter() as DebugToolsPresenter
        // The actions below are sent only once the presenter holds settings data.
        idleUntil { presenter.settingsData != null }

        presenter.onResult(SettingsDebugToolAction.USE_CHUCKER)
        // One tap turns the toggle on.
        assertEquals(true, presenter.debugToolDataProvider.settingsDebugToolData?.useChucker)

        presenter.onResult(SettingsDebugToolAction.COPY_CLICKHOUSE_SESSION_ID)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // The copy is checked only once the clipboard has a clip.
        idleUntil { clipboard.primaryClip != null }

        // The clip's first item holds the session id set on the tracker above.
        assertEquals("session-42", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        server.close()
    }
}

/** The chucker toggle, in its own JVM (koin-compose keeps the first root scope it sees). */
@RunWith(RobolectricTestRunner::class)
class DebugToolsChuckerToggleTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSecondChuckerTapTurnsItOffAndTheReopenedScreenListsIt() {
        online()
        val appConfig = ApplicationProvider.getApplicationContext<Context>().assets.open("remote_config.json").reader().readText()
        val server = LoopbackHttpServer(200, "application/json", appConfig)
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(server.baseUrl, "en")) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // Each call adds a new DebugToolsFragment to the same container and returns its presenter
        // once that presenter has settings data.
        fun open(): DebugToolsPresenter {
            val fragment = DebugToolsFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            return (fragment.getPresenter() as DebugToolsPresenter).also { presenter -> idleUntil { presenter.settingsData != null } }
        }
        val presenter = open()

        presenter.onResult(SettingsDebugToolAction.USE_CHUCKER)
        // Two taps in a row leave the toggle off.
        presenter.onResult(SettingsDebugToolAction.USE_CHUCKER)
        assertEquals(false, presenter.debugToolDataProvider.settingsDebugToolData?.useChucker)

        presenter.onResult(SettingsDebugToolAction.USE_CHUCKER)
        // The third tap turns it on again, and a newly opened screen reads true, so the value is
        // kept beyond the presenter that set it.
        assertEquals(true, open().settingsData?.useChucker)
        server.close()
    }
}
