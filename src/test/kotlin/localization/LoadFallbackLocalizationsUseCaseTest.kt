/*
 * Checks that LoadFallbackLocalizationsUseCase fills a shared TranslationsState flow from the
 * bundled JSON assets under "localization". A LocalizationManager reading the same flow must then
 * format a key with its argument. The flow starts with an empty bundle, so the expected text can
 * only come from the assets.
 */
package localization

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage.jsonassets.JsonAssetStore
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import localization.usecase.LoadFallbackLocalizationsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class LoadFallbackLocalizationsUseCaseTest {

    @Test
    fun bundledStringsAreFormattedBeforeAnyRemoteFetch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val translations = MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap())))
        val localizationManager = LocalizationManager(translations)

        // The assertion follows with no waiting, so the flow must already be updated when execute
        // returns.
        LoadFallbackLocalizationsUseCase(JsonAssetStore(context, Gson(), "localization"), translations).execute()

        assertEquals(
            "Your limits are shown below. Tap OK to continue.",
            localizationManager.format("label_responsible_play_description", "OK").toString(),
        )
    }
}
