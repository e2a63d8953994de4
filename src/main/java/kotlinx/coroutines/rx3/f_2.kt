package kotlinx.coroutines.rx3

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.camera2.CameraSession
import app.kyc.document.KycDocumentPresenter
import app.kyc.document.KycStateReducer
import java.io.File

/**
 * The KYC camera's capture result ([kind] 9): a saved picture becomes the document's photo; a failed capture shows the
 * error icon and lets the camera capture again.
 */
class f_2(@JvmField val session: CameraSession, @JvmField val kind: Int, @JvmField val file: File) :
    ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        (session.listener as KycDocumentPresenter).stateStore.updateState {
            it.copy(documentImagePath = file.path, isCapturing = false)
        }
    }

    override fun onError(exception: ImageCaptureException) {
        (session.listener as KycDocumentPresenter).stateStore.updateState(KycStateReducer(7))
    }
}
