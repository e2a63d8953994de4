/*
 * Path values for user, session and bonus, each defaulting to api/v1.
 */
package user.config

data class UserDataPathSubConfig(
    val user: String = "api/v1",
    val session: String = "api/v1",
    val bonus: String = "api/v1"
)
