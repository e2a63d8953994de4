package permissions

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Completable

/**
 * Asks for [permissions] under [requestCode]: completes when all are granted and fails with
 * PermissionDeniedException otherwise, as the screen's onRequestPermissionsResult answers the
 * request registered in PermissionUtils.
 */
fun Fragment.requestPermissions(requestCode: Int, vararg permissions: String): Completable =
    Completable.create { emitter ->
        PermissionUtils.permissionRequests[requestCode] = object : PermissionUtils.PermissionsRequest {
            override fun onSuccess(results: List<PermissionResult>) = emitter.onComplete()
            override fun onError(error: Throwable) = emitter.onError(error)
        }
        requestPermissions(arrayOf(*permissions), requestCode)
    }
