/*
 * Immutable value holder in which the token and every profile field are nullable, so any of them
 * may be absent.
 */
package app.support.model

data class ZendeskUser(
    val zendeskJwtToken: String?,
    val id: String?,
    val email: String?,
    val name: String?,
    val phone: String?
)
