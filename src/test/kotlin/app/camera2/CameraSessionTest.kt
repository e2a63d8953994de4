/*
 * Robolectric test that CameraSession binds an ImageCapture, held in its preview property, to the
 * camera provider with the requested flash mode. It then checks that a flash change is applied to
 * that same capture, and that clear unbinds it and drops bindingConfig.
 */
package app.camera2

import androidx.activity.ComponentActivity
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import camera.CameraCallbacks
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CameraSessionTest {

    @Test
    fun bindsPreviewAndCaptureWithTheFlashThenClearUnbinds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val session = CameraSession(activity, object : CameraCallbacks {})

        session.updateCameraPreview(PreviewView(activity), useFrontCamera = true, flashType = KycDocumentCameraFlashType.ON)
        // Binding finishes on the main looper, so the looper is drained before preview and
        // cameraProvider are read.
        ShadowLooper.idleMainLooper()

        val capture = session.preview!!
        assertEquals(ImageCapture.FLASH_MODE_ON, capture.flashMode)
        assertTrue(session.cameraProvider!!.isBound(capture))

        // The flash mode is read back from the capture object taken before the change, so the
        // change is applied in place.
        session.setCameraFlashMode(KycDocumentCameraFlashType.OFF)
        assertEquals(ImageCapture.FLASH_MODE_OFF, capture.flashMode)

        // clear must unbind the capture and also set bindingConfig to null.
        session.clear()
        assertFalse(session.cameraProvider!!.isBound(capture))
        assertEquals(null, session.bindingConfig)
    }
}
