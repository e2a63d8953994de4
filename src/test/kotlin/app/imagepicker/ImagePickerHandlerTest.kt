/*
 * Drives the profile screen's image picker handler through the camera path. A FragmentActivity
 * hosts a ProfileFragment, and the handler's menu item starts an image capture intent. The test
 * then writes an 8 by 8 PNG into the handler's temp file, as a camera would, and delivers
 * RESULT_OK. The handler is expected to save the photo once into the activity's cache directory as
 * image_*.jpg. That happens off the test thread, so the test polls for up to ten seconds while
 * idling the main looper.
 */
package app.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.compose.ProfileFragment
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** The photo picker (ImagePickerHandler) as the profile screen builds it. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerHandlerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCameraPhotoIsSavedToTheCacheDirectory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val handler: ImagePickerHandler = fragment.imagePickerHandler

        // The test expects this item to start an ACTION_IMAGE_CAPTURE activity, which is checked
        // just below.
        handler.onBottomSheetMenuItemClicked(BottomSheetDialogItem(1, "Camera", 0, null))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The camera app writes its photo into the file the handler handed it.
        val photo = handler.tempFile!!
        FileOutputStream(photo).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result is delivered with the very intent that was started, so the shadow routes it
        // back to the request that launched it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())

        val cache = activity.cacheDir
        val deadline = System.currentTimeMillis() + 10_000
        // Only names with the image_ prefix and the .jpg suffix count. listFiles gives null for an
        // unreadable directory, hence orEmpty.
        fun saved() = cache.listFiles { file: File -> file.name.startsWith("image_") && file.name.endsWith(".jpg") }.orEmpty()
        // Polls every 20 ms and idles the main looper each round, so main-thread steps of the save
        // can run. After ten seconds it stops and leaves the failure to the assertion.
        while (saved().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The decoded photo is written there once (the bitmap's bytes are Robolectric's).
        assertTrue(saved().single().isFile)
    }
}
