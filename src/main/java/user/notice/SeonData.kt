/*
 * Holds a nullable session value alongside a nullable session id.
 */
package user.notice

data class SeonData(
    val session: String?,
    val sessionId: String?
)
