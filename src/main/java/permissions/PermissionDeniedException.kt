package permissions

/**
 * A permission request was refused; notRequestableAnymore is true when the system will not ask again.
 */
class PermissionDeniedException(val notRequestableAnymore: Boolean) : Exception("Permission denied")
