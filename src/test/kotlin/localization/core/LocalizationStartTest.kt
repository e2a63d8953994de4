/*
 * Exercises localization through the started app's Koin graph, taken from GlobalContext. The first
 * test shows the TextFormatter echoing a key until LocalizationManager.handleCreate loads the
 * bundled strings. The second serves a Portuguese string from a LoopbackApiServer and checks that
 * handleResume fetches it from the server named in the remote config. stopKoin after each test
 * clears the graph.
 */
package localization.core

import app.api.ApiRemoteConfigConfig
import app.common.CountryConfig
import app.remoteconfig.api.RemoteConfigFetcher
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import localization3.FeatureFlags
import localization3.TextFormatter
import loopback.LoopbackApiServer
import testutil.idleUntil
import testutil.online
import testutil.put
import testutil.putAppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Localized strings through the app's start: GamesApplication's Koin graph, the bundled strings on create, the server's on resume. */
@RunWith(RobolectricTestRunner::class)
class LocalizationStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun bundledStringsLoadOnCreateAndFormatThroughTheAppFormatter() {
        val koin = GlobalContext.get()
        val formatter = koin.get<TextFormatter>()
        // No strings are loaded before handleCreate, so the key comes back as it is.
        assertEquals("label_responsible_play_title", formatter.format2("label_responsible_play_title"))

        koin.get<LocalizationManager>().handleCreate()

        assertEquals("Responsible play", formatter.format2("label_responsible_play_title"))
    }

    @Test
    fun theResumeFetchAsksTheLocalizationServerOfTheRemoteConfig() = LoopbackApiServer().use { server ->
        online()
        val koin = GlobalContext.get()
        // The expected path is built from the country config's app name and the feature flags'
        // language code, the same values the resume fetch is expected to use.
        val path = "/localization/examplebrand/native-apps/${koin.get<CountryConfig>().appName}/android/${koin.get<FeatureFlags>().languageType.code}.json"
        server.put(path, """{"label_responsible_play_title":"Jogo responsavel"}""")
        // The app's remote config served from loopback, naming this server as its host.
        server.putAppConfig("baseUrl", JsonPrimitive("${server.baseUrl}/"))
        // updateValue points the remote-config fetcher at the loopback server, with language "pt".
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig("${server.baseUrl}/", "pt")) }

        koin.get<LocalizationManager>().handleResume()

        val formatter = koin.get<TextFormatter>()
        // The fetch finishes asynchronously, so this waits until the new text is returned.
        idleUntil { formatter.format2("label_responsible_play_title") == "Jogo responsavel" }
        assertEquals("Jogo responsavel", formatter.format2("label_responsible_play_title"))
        // The first request under /localization/ must match the built path exactly, not just end
        // up on the same server.
        assertEquals(path, server.requests.first { it.path.startsWith("/localization/") }.path)
    }
}
