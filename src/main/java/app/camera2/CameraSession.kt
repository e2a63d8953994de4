package app.camera2

import android.content.Context

import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import camera.CameraCallbacks

import com.google.common.util.concurrent.ListenableFuture
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType

/**
 * Holds the provider and capture use case set by CameraBindTask, so clear() can undo the binding.
 */
class CameraSession(val context: Context, val listener: CameraCallbacks) {
    var preview: ImageCapture? = null
    var bindingConfig: ListenableFuture<ProcessCameraProvider>? = null
    var cameraProvider: ProcessCameraProvider? = null
    var pendingBind: Boolean = false

    init {
        val flashType = KycDocumentCameraFlashType.AUTO
    }

    /**
     * Binds preview and capture once per session: a bind already asked for is not asked again
     * until clear() resets it. The bind runs on the main thread when the provider is ready.
     */
    fun updateCameraPreview(previewView: PreviewView, useFrontCamera: Boolean, flashType: KycDocumentCameraFlashType) {
        if (bindingConfig != null) return
        val future = ProcessCameraProvider.getInstance(context)
        bindingConfig = future
        future.addListener(
            CameraBindTask(this, future, flashType, useFrontCamera, previewView),
            ContextCompat.getMainExecutor(context),
        )
    }

    /** Sets the flash of the bound capture use case; before a bind there is none to set. */
    fun setCameraFlashMode(flashType: KycDocumentCameraFlashType) {
        preview?.flashMode = when (flashType) {
            KycDocumentCameraFlashType.AUTO -> ImageCapture.FLASH_MODE_AUTO
            KycDocumentCameraFlashType.ON -> ImageCapture.FLASH_MODE_ON
            KycDocumentCameraFlashType.OFF -> ImageCapture.FLASH_MODE_OFF
        }
    }

    /**
     * Without a provider the camera is left alone, and bindingConfig is reset either way.
     * cameraProvider and preview keep their values.
     */
    fun clear() {
        cameraProvider?.let {
            // Unbinds every use case from every camera and deactivates its owner
            it.unbindAll()
        }
        bindingConfig = null
    }

}
