package app.camera2

import android.content.Context

import androidx.camera.core.y_2

import binding.BoundCamera
import binding.SeonManager

import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType

import concurrent.ProviderFuture

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the provider and capture use case set by CameraBindTask, so clear() can undo the binding.
 */
class CameraSession(val context: Context, val listener: CameraSessionListener) {
    var preview: y_2? = null
    var bindingConfig: ProviderFuture<*>? = null
    var cameraProvider: SeonManager? = null
    var pendingBind: Boolean = false

    init {
        val flashType = KycDocumentCameraFlashType.AUTO
    }

    /**
     * Without a provider the camera is left alone, and bindingConfig is reset either way.
     * cameraProvider and preview keep their values.
     */
    fun clear() {
        cameraProvider?.let {
            J_2.j()
            it.setOperatingMode(0)
            // Unbinds every use case from every camera and deactivates its owner
            val repository = it.cameraRepository
            // The repository lock is held for the whole loop, and each camera lock is taken inside
            // it. Locks are always taken in that order: repository, then camera.
            synchronized(repository.lock) {
                for (key in (repository.cameras as HashMap<Any?, Any?>).keys) {
                    val camera = (repository.cameras as HashMap<Any?, Any?>)[key] as BoundCamera
                    synchronized(camera.lock) {
                        val adapter = camera.useCaseAdapter
                        adapter.removeUseCases(adapter.useCases() as ArrayList<*>)
                    }
                    val owner = synchronized(camera.lock) {
                        camera.owner
                    }
                    repository.deactivate(owner)
                }
            }
        }
        bindingConfig = null
    }

}
