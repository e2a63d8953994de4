package app.camera2

import androidx.camera.core.I_2
import androidx.camera.core.X_2
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.E_2
import androidx.camera.core.impl.H_2
import androidx.camera.core.impl.L_2
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.m
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner

import binding.BoundCamera
import binding.CameraKey
import binding.SeonManager

import browser.BrowserConfig

import capture.CaptureBuilder

import androidx.core.util.Preconditions

import com.google.common.util.concurrent.ListenableFuture
import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType

import concurrent.ProviderFuture

import coordinator.CameraModeHolder

import usecase.CameraSetId
import usecase.UseCaseAdapter

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet

class CameraBindTask(
    val session: CameraSession,
    cameraFuture: ProviderFuture<*>,
    val flashType: KycDocumentCameraFlashType,
    val frontFacing: Boolean,
    val previewView: PreviewView,
) : Runnable {

    val cameraFuture: ListenableFuture<*> = cameraFuture

    /**
     * Blocks until the provider future completes. A failed future throws from get(), and a result
     * that is not a SeonManager fails the cast.
     */
    override fun run() {
        session.cameraProvider = cameraFuture.get() as SeonManager

        val previewConfig = BrowserConfig(3)
        val outputOption: c_2 = E_2.D0
        // The capture config below sets this same option to 0, so preview and capture agree on it.
        previewConfig.options.n(outputOption, 0)
        val previewUseCaseConfig = P_2(O_2.b(previewConfig.options))
        E_2.r(previewUseCaseConfig)
        val preview = I_2(previewUseCaseConfig)
        preview.n = I_2.t

        val captureBuilder = CaptureBuilder(21)
        // The when covers every enum value, so a new flash type will not compile until it gets a
        // code here: AUTO 0, ON 1, OFF 2.
        val flashMode = when (flashType) {
            KycDocumentCameraFlashType.AUTO -> 0
            KycDocumentCameraFlashType.ON -> 1
            KycDocumentCameraFlashType.OFF -> 2
        }
        (captureBuilder.options as L_2).n(C_2.c, flashMode)
        (captureBuilder.options as L_2).n(outputOption, 0)
        (captureBuilder.options as L_2).n(C_2.b, 0)
        session.preview = captureBuilder.build()

        // 0 selects the front lens, 1 the back lens
        val lensFilters = LinkedHashSet<H_2>()
        val lensFacing = if (frontFacing) 0 else 1
        // lensFacing can only be 0 or 1 here, so this check never throws.
        Preconditions.checkArgument(lensFacing != -1, "The specified lens facing is invalid.")
        lensFilters.add(H_2(lensFacing))
        val cameraSelector = m()
        cameraSelector.a = lensFilters

        val cameraProvider = session.cameraProvider
        // With no provider nothing is bound, but the surface provider below is still set.
        if (cameraProvider != null) {
            // Binds the preview and capture use cases to the context's lifecycle
            val lifecycleOwner = session.context as LifecycleOwner
            val useCases = arrayOf<X_2>(preview, session.preview!!)
            val cameraCore = cameraProvider.cameraX
            val operatingMode = if (cameraCore == null) {
                0
            } else {
                val currentRuntime = cameraCore.f ?: throw IllegalStateException("CameraX not initialized yet.")
                (currentRuntime.coordinator as CameraModeHolder).operatingMode
            }
            // This check runs before setOperatingMode(1), so a rejected call leaves the operating
            // mode unchanged.
            if (operatingMode == 2) {
                throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
            }
            cameraProvider.setOperatingMode(1)
            val noExtras = Collections.emptyList<Any>()
            J_2.j()

            // Filters of the selector combined with those carried by the use cases
            val selectorFilters = LinkedHashSet<H_2>(lensFilters)
            // The LinkedHashSet keeps the lens filter first and drops any filter a use case
            // repeats.
            for (i in 0 until 2) {
                val useCaseSelector = useCases[i].f.k(f0_2.S0, null) as m?
                if (useCaseSelector != null) {
                    val iterator = useCaseSelector.a.iterator()
                    while (iterator.hasNext()) {
                        selectorFilters.add(iterator.next() as H_2)
                    }
                }
            }
            val combinedSelector = m()
            combinedSelector.a = selectorFilters
            val cameras = combinedSelector.b(cameraProvider.cameraX.a_4.z())
            // A selector that matches no camera fails here, before the repository is read or
            // changed.
            if (cameras.isEmpty()) {
                throw IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case")
            }
            val cameraSetId = CameraSetId(cameras)

            val lookupRepository = cameraProvider.cameraRepository
            // This is null when the owner has no camera yet for this exact camera set.
            var lifecycleCamera: BoundCamera? = synchronized(lookupRepository.lock) {
                (lookupRepository.cameras as HashMap<Any?, Any?>)[CameraKey(lifecycleOwner, cameraSetId)] as BoundCamera?
            }

            val allRepository = cameraProvider.cameraRepository
            val boundCameras = synchronized(allRepository.lock) {
                Collections.unmodifiableCollection((allRepository.cameras as HashMap<Any?, Any?>).values)
            }
            // A use case may already be bound only to the camera found above. If it is bound to
            // any other camera, this throws.
            for (i in 0 until 2) {
                val useCase = useCases[i]
                for (camera in boundCameras as Collection<BoundCamera>) {
                    val contains = synchronized(camera.lock) {
                        (camera.useCaseAdapter.useCases() as ArrayList<*>).contains(useCase)
                    }
                    if (contains && camera !== lifecycleCamera) {
                        throw IllegalStateException(String.format("Use case %s already bound to a different lifecycle.", useCase))
                    }
                }
            }

            // When no camera exists yet, create one for this owner and camera set and register it.
            if (lifecycleCamera == null) {
                val cameraRepository = cameraProvider.cameraRepository
                val creatingCore = cameraProvider.cameraX
                val creatingRuntime = creatingCore.f ?: throw IllegalStateException("CameraX not initialized yet.")
                val modeHolder = creatingRuntime.coordinator as CameraModeHolder
                val cameraConfig = creatingCore.g ?: throw IllegalStateException("CameraX not initialized yet.")
                val cameraManager = creatingCore.h ?: throw IllegalStateException("CameraX not initialized yet.")
                val adapter = UseCaseAdapter(cameras, modeHolder, cameraConfig, cameraManager)
                lifecycleCamera = synchronized(cameraRepository.lock) {
                    val key = CameraKey(lifecycleOwner, adapter.cameraId)
                    // This is checked again under the lock, so a camera registered after the
                    // lookup above is not replaced.
                    Preconditions.checkArgument(
                        (cameraRepository.cameras as HashMap<Any?, Any?>)[key] == null,
                        "LifecycleCamera already exists for the given LifecycleOwner and set of cameras",
                    )
                    // A camera is never created for a destroyed lifecycle; that case throws
                    // IllegalArgumentException.
                    if (lifecycleOwner.lifecycle.currentState == State.DESTROYED) {
                        throw IllegalArgumentException("Trying to create LifecycleCamera with destroyed lifecycle.")
                    }
                    val created = BoundCamera(lifecycleOwner, adapter)
                    // A camera created with no use cases starts paused.
                    if ((adapter.useCases() as ArrayList<*>).isEmpty()) {
                        created.pause()
                    }
                    cameraRepository.registerCamera(created)
                    created
                }
            }

            val filterIterator = cameraSelector.a.iterator()
            while (filterIterator.hasNext()) {
                filterIterator.next() as H_2
            }
            lifecycleCamera.applyConfig(null)
            val bindRepository = cameraProvider.cameraRepository
            val useCaseList = Arrays.asList(*useCases)
            val bindRuntime = cameraProvider.cameraX.f ?: throw IllegalStateException("CameraX not initialized yet.")
            // Both use cases are bound in one call, with an empty extras list.
            bindRepository.bindUseCases(lifecycleCamera, noExtras, useCaseList, bindRuntime.coordinator as CameraModeHolder)
        }

        // Important: after bindToLifecycle is called, SurfaceProvider can be set
        preview.B(previewView.surfaceProvider)
    }
}
