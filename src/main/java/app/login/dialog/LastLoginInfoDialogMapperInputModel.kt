package app.login.dialog

import org.joda.time.DateTime

/** What the last-login dialog is built from: the user, the last session's place and time, the flags' base URL. */
data class LastLoginInfoDialogMapperInputModel(
    val username: String?,
    val countryCode: String?,
    val loginTime: DateTime?,
    val location: String?,
    val baseUrl: String,
)
