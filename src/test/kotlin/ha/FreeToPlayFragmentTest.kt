/*
 * Checks that FreeToPlayFragment, opened for SUPER_SPIN, loads the configured super spin URL with
 * the signed-in user's id added. The test swaps the casino config provider in Koin for a fixed one
 * and pushes a session into the user repository's login events. It then adds the fragment to a
 * bare activity and polls the WebView shadow until a URL has been loaded.
 */
package ha

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.UserManager
import app.consent.UserRepository
import app.user.session.UserSessionData
import casino.GameDetailsParams
import com.norrivia.casino.domain.model.common.CasinoGameLaunchType
import com.norrivia.casino.domain.model.common.CasinoGameTileType
import com.norrivia.casino.feature.deprecatedfreetoplay.model.FreeToPlayGameArgsData
import com.norrivia.user.data.model.UserDetails
import gamedetailsconfig.GameDetailsConfigProvider
import kotlinx.coroutines.flow.flowOf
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
import java.text.NumberFormat
import app.casino.config.ConfigProvider as CasinoConfigProvider

@RunWith(RobolectricTestRunner::class)
class FreeToPlayFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * superSpinUrl is the base of the URL the fragment must load; no other field is asserted.
     */
    private val params = GameDetailsParams(
        shouldDecodeBase64 = false, title = "", subtitle = "", description = "", imageLoadingStrategy = "webp",
        separator = NumberFormat.getInstance(), currency = "EUR", licensePlate = "", cusId = "", appKey = "",
        cdnDomain = "https://cdn.test/", isSplashVisible = null, searchBarEnabled = true, themeMode = null,
        storageKey = null, isVisible = true, regulationDate = null, apiKeyProvider = null, logoUrlTemplate = "",
        issuanceDate = "", privacyPolicyUrl = "", termsOfServiceUrl = "", partnerId = "", licensingAddress = "",
        isNotRomania = false, pdpUrl = null, pbcUrl = null, gettyKey = null, tileType = CasinoGameTileType.DEFAULT,
        launchType = CasinoGameLaunchType.DETAILS, environment = "", conditions = emptyList(), isAvailable = true,
        lastUpdated = false, dataCache = false,
        superSpinUrl = "https://spin.example/play", superSpinTermsUrl = "https://spin.example/terms",
    )

    /** The casino config comes from remote config, a server the test has not: a fixed one in its place. */
    private class FixedCasinoConfig(params: GameDetailsParams) : CasinoConfigProvider, GameDetailsConfigProvider {
        // Both flows emit the same single params, so whichever flow the fragment reads gives it
        // the super spin URL.
        override val config = flowOf(params)
        override val launchFlow = config
    }

    @Test
    fun superSpinLoadsTheGameUrlForTheSignedInUser() {
        // The fixed provider is loaded before the fragment is created, so the fragment resolves it
        // in place of the remote-config one.
        loadKoinModules(module { single<CasinoConfigProvider> { FixedCasinoConfig(params) } })
        val session = UserSessionData(42L, "ana", null, "s-1", null, UserDetails(userId = 42L), null, null, "t")
        (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents.onNext(session)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FreeToPlayFragment().apply {
            arguments = bundleOf("args_data" to FreeToPlayGameArgsData(FreeToPlayGameArgsData.Type.SUPER_SPIN))
        }
        // commitNow attaches the fragment at once, so its webView exists for the shadow below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = shadowOf(fragment.webView!!)
        val deadline = System.currentTimeMillis() + 10_000
        // Config and session reach the fragment asynchronously, so the test sleeps and idles the
        // main looper until a URL appears or ten seconds pass.
        while (webView.lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Traced: the base superSpinUrl plus a=42 from the session's user id and native=true.
        assertEquals("https://spin.example/play?a=42&native=true", webView.lastLoadedUrl)
    }
}
