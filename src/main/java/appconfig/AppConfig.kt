package appconfig

/** The menu-related switches of the app configuration. */
data class AppConfig(
    val messagesEnabled: Boolean,
    val tilesEnabled: Boolean,
)
