package app.events

/** The login form's two inputs, as the login button's check reads them. */
data class LaunchEvent(val login: String, val password: String)
