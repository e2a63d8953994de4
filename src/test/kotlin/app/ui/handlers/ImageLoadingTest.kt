/*
 * Writes a red 8 by 8 PNG into the cache directory and loads it through ImageLoading with a
 * callback, a corner-radius setting and a trailing argument of 4. It then waits until the callback
 * delivers a Drawable.
 */
package app.ui.handlers

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageLoadingTest {

    @Test
    fun imageFileIsLoadedAndHandedToTheCallback() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val file = File(context.cacheDir, "flag.png")
        file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        var loaded: Drawable? = null

        // The second lambda sets a corner radius of 2 on what it receives. The result may arrive
        // after the call returns, so it is awaited below.
        ImageLoading.loadImageWithCallback(context, file, { loaded = it }, { it.cornerRadius = 2f }, 4)

        // Waits up to 10 seconds, idling the main looper each turn so callbacks posted to it can
        // run.
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(loaded)
    }
}
