/*
 * Immutable snapshot of a lotto user in which every field except the authentication flag may be
 * null.
 */
package lotto

data class LottoAppUser(
    val isAuthenticated: Boolean,
    val userId: String?,
    val fullName: String?,
    val profileImage: String? = null,
    val balance: Double?,
    val sessionId: String?,
)
