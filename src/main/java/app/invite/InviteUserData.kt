/*
 * Pairs a username with a photo URL, and either may be null.
 */
package app.invite

data class InviteUserData(
    val username: String?,
    val userPhotoUrl: String?,
)
