package app.config

/**
 * What the client tells the user server about itself: the app's name and version, and the
 * language the user reads it in (null while none is chosen).
 */
data class ClientConfig(
    val appName: String,
    val appVersion: String,
    val language: String?,
)
