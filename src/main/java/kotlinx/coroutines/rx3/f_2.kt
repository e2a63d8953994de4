package kotlinx.coroutines.rx3

import android.accounts.Account
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.camera2.CameraSession
import app.consent.UserRepository
import app.kyc.document.KycDocumentPresenter
import app.kyc.document.KycStateReducer
import app.user.session.UserCredentials
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * Two callbacks under one class, picked by [kind] as their callers build them:
 * - 1: the password change's save step (`app.clicklisteners.DispatchingClickListener`): the stored account it is
 *   given is saved on [target] (the user repository) with the new password [argument]; the saved result is returned.
 * - 9: the KYC camera's capture result: a saved picture ([argument], the file) becomes the document's photo; a failed
 *   capture shows the error icon and lets the camera capture again ([target] is the camera session).
 */
class f_2(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val argument: Any) :
    ImageCapture.OnImageSavedCallback, Function<Any, Any> {

    override fun apply(value: Any): Any {
        val account = value as Account
        return (target as UserRepository).accountManager
            .saveCredentials(UserCredentials(account.name, argument as String))
            .blockingGet()
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        ((target as CameraSession).listener as KycDocumentPresenter).stateStore.updateState {
            it.copy(documentImagePath = (argument as File).path, isCapturing = false)
        }
    }

    override fun onError(exception: ImageCaptureException) {
        ((target as CameraSession).listener as KycDocumentPresenter).stateStore.updateState(KycStateReducer(7))
    }
}
