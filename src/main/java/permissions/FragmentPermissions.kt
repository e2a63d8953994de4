package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Completable

/**
 * Asks for [permissions] under [requestCode]: completes at once when all are already granted, else when the user
 * grants them; a refusal fails with [PermissionDeniedException]. The screen's onRequestPermissionsResult answers
 * through [PermissionUtils.permissionRequests].
 */
fun Fragment.requestPermissions(requestCode: Int, vararg permissions: String): Completable = Completable.create { emitter ->
    val context = requireContext()
    if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
        emitter.onComplete()
        return@create
    }
    PermissionUtils.permissionRequests[requestCode] = object : PermissionUtils.PermissionsRequest {
        override fun onSuccess(results: List<PermissionResult>) {
            PermissionUtils.permissionRequests.remove(requestCode)
            emitter.onComplete()
        }

        override fun onError(error: Throwable) {
            PermissionUtils.permissionRequests.remove(requestCode)
            emitter.onError(error)
        }
    }
    requestPermissions(arrayOf(*permissions), requestCode)
}
