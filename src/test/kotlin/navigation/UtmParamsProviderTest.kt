/*
 * Runs UtmParamsProvider on Robolectric against shared preferences. Params written through one
 * UtmPreferencesManager are read back by a fresh manager and provider, which replay them to new
 * observers and also return them synchronously. When nothing was saved, the observable stays
 * silent. Koin is stopped after each test so no global context outlives it.
 */
package navigation

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norrivia.core.link.UtmParams
import com.norrivia.link.utm.UtmParamsProvider
import com.norrivia.link.utm.UtmPreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtmParamsProviderTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savedParamsAreReplayedToSubscribersOfANewProvider() {
        val params = UtmParams(Uri.parse("https://example.test/x?utm_source=mail&utm_campaign=spring&utm_medium=news"))
        UtmPreferencesManager(context, Gson()).utmParams = params

        val provider = UtmParamsProvider(UtmPreferencesManager(context, Gson()))
        val seen = provider.observeUtmParams().test()

        seen.assertValue(params)
        assertEquals(params, provider.getUtmParams())
        assertEquals(
            mapOf("utm_source" to "mail", "utm_medium" to "news", "utm_campaign" to "spring"),
            params.toMap(),
        )
        // The params are stored as Gson JSON under the key utmParams in the utm_shared_prefs file,
        // so the raw string decodes back to the same source.
        assertEquals(
            "mail",
            context.getSharedPreferences("utm_shared_prefs", 0).getString("utmParams", null)?.let { Gson().fromJson(it, UtmParams::class.java).source },
        )
    }

    @Test
    fun withNothingSavedNothingIsEmitted() {
        val provider = UtmParamsProvider(UtmPreferencesManager(context, Gson()))

        provider.observeUtmParams().test().assertNoValues()
    }
}
