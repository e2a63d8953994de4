package permissions

/**
 * Pending runtime-permission requests by request code, answered from the activity's result.
 */
object PermissionUtils {
    /** The request code the screens' permission requests are answered under. */
    const val REQUEST_CODE = 1

    /**
     * Asks the screen behind [handler] for [permissions]: completes once all are granted (at once when none is
     * asked or all already are), fails when one is refused.
     */
    fun request(handler: app.navigation4.NavigationHandler, vararg permissions: String): io.reactivex.rxjava3.core.Completable =
        (handler as androidx.fragment.app.Fragment).requestPermissions(REQUEST_CODE, *permissions)

    val permissionRequests = mutableMapOf<Int, PermissionsRequest>()

    interface PermissionsRequest {
        fun onSuccess(results: List<PermissionResult>)
        fun onError(error: Throwable)
    }
}
