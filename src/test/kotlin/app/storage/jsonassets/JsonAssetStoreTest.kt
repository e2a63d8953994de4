/*
 * Checks both read paths of JsonAssetStore: a downloaded file in the app's files directory is read
 * as a string map, and an absent bundled asset gives an empty map.
 */
package app.storage.jsonassets

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JsonAssetStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun downloadedMapIsReadAndAMissingAssetGivesAnEmptyMap() {
        val store = JsonAssetStore(context, Gson())
        // The file is written under the name the store reports, so readFileMap reads exactly this
        // content.
        File(context.filesDir, store.getFileName()).writeText("""{"label_ok":"OK","label_cancel":"Cancelar"}""")

        assertEquals(mapOf("label_ok" to "OK", "label_cancel" to "Cancelar"), store.readFileMap())
        // No asset exists in the test environment, so the asset read yields an empty map rather
        // than an error.
        assertTrue(store.readAssetMap().isEmpty())
    }
}
