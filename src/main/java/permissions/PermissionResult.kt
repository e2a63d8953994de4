/*
 * One permission's answer: its name and whether it was granted.
 */
package permissions

data class PermissionResult(
    val permission: String,
    val granted: Boolean,
)
