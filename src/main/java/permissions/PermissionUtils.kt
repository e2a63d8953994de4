package permissions

/**
 * Pending runtime-permission requests by request code, answered from the activity's result.
 */
object PermissionUtils {
    val permissionRequests = mutableMapOf<Int, PermissionsRequest>()

    interface PermissionsRequest {
        fun onSuccess(results: List<PermissionResult>)
        fun onError(error: Throwable)
    }
}
