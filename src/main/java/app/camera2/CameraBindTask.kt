package app.camera2

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

import com.google.common.util.concurrent.ListenableFuture
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType

class CameraBindTask(
    val session: CameraSession,
    cameraFuture: ListenableFuture<*>,
    val flashType: KycDocumentCameraFlashType,
    val frontFacing: Boolean,
    val previewView: PreviewView,
) : Runnable {

    val cameraFuture: ListenableFuture<*> = cameraFuture

    /**
     * Blocks until the provider future completes. A failed future throws from get(), and a result
     * that is not a ProcessCameraProvider fails the cast.
     */
    override fun run() {
        session.cameraProvider = cameraFuture.get() as ProcessCameraProvider

        val preview = Preview.Builder().build()

        // The when covers every enum value, so a new flash type will not compile until it gets a
        // code here: AUTO 0, ON 1, OFF 2.
        val flashMode = when (flashType) {
            KycDocumentCameraFlashType.AUTO -> ImageCapture.FLASH_MODE_AUTO
            KycDocumentCameraFlashType.ON -> ImageCapture.FLASH_MODE_ON
            KycDocumentCameraFlashType.OFF -> ImageCapture.FLASH_MODE_OFF
        }
        session.preview = ImageCapture.Builder().setFlashMode(flashMode).build()

        // 0 selects the front lens, 1 the back lens
        val lensFacing = if (frontFacing) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val cameraProvider = session.cameraProvider
        // With no provider nothing is bound, but the surface provider below is still set.
        if (cameraProvider != null) {
            // Binds the preview and capture use cases to the context's lifecycle. A use case
            // already bound to another lifecycle, or a destroyed lifecycle, makes this throw.
            val lifecycleOwner = session.context as LifecycleOwner
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, session.preview!!)
        }

        // Important: after bindToLifecycle is called, SurfaceProvider can be set
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }
}
