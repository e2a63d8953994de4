// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (androidx.camera is not served): keeps which use cases are bound to which lifecycle owner; no camera device is opened.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    private val bound = LinkedHashMap<LifecycleOwner, MutableList<UseCase>>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        synchronized(bound) {
            for (useCase in useCases) {
                val owner = bound.entries.firstOrNull { useCase in it.value }?.key
                check(owner == null || owner === lifecycleOwner) {
                    "Use case $useCase already bound to a different lifecycle."
                }
            }
            require(lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                "Trying to create LifecycleCamera with destroyed lifecycle."
            }
            val list = bound.getOrPut(lifecycleOwner) { ArrayList() }
            useCases.filterNot { it in list }.forEach { list.add(it) }
        }
        // Nothing is opened and cameraSelector is never read, so the returned Camera has no camera
        // behind it, where CameraX opens the camera the selector picks and throws if none matches.
        return object : Camera {}
    }

    fun isBound(useCase: UseCase): Boolean = synchronized(bound) { bound.values.any { useCase in it } }

    fun unbindAll() {
        synchronized(bound) { bound.clear() }
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
