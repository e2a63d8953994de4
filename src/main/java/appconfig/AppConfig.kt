package appconfig

/** The menu-related switches of the app configuration. */
data class AppConfig(
    val messagesEnabled: Boolean,
    val tilesEnabled: Boolean,
    /** The photo-ID verification limit the dialog's bottom text names; null when none is set. */
    val idVerificationLimit: Int? = null,
)
