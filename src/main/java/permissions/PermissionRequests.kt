package permissions

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Scheduler

/**
 * The photo pickers' runtime permission requests, asked of the screen ([NavigationHandler], a
 * fragment): the camera, or the images on the device for the gallery.
 */
object PermissionRequests {

    const val CAMERA_REQUEST = 2405

    const val GALLERY_REQUEST = 2406

    fun requestCamera(screen: NavigationHandler): PermissionRequest =
        PermissionRequest(Completable.defer { (screen as Fragment).requestPermissions(CAMERA_REQUEST, Manifest.permission.CAMERA) })

    fun requestGallery(screen: NavigationHandler): PermissionRequest = PermissionRequest(forScreen(screen))

    /** The requests themselves, as BoundReferenceInvoker reads them before asking for a screen's request. */
    val registry: PermissionRequests
        get() = this

    /** The gallery permission request of [screen] (images on the device), as a completable: the KYC document pickers wait for it. */
    fun forScreen(screen: NavigationHandler): Completable =
        Completable.defer {
            val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            (screen as Fragment).requestPermissions(GALLERY_REQUEST, permission)
        }
}

/** A permission request: completes once granted, fails with [PermissionDeniedException] when refused. */
class PermissionRequest(private val source: Completable) {

    fun runOn(scheduler: Scheduler) = PermissionRequest(source.subscribeOn(scheduler))

    fun deliverOn(scheduler: Scheduler) = PermissionRequest(source.observeOn(scheduler))

    fun <O : CompletableObserver> subscribeWith(observer: O): O = source.subscribeWith(observer)
}
