package casinoconfig

/** The casino hosts: the API base URL with its game-launch path, and the base URL of casino images. */
data class CasinoConfig(
    val apiBaseUrl: String,
    val launchGamePath: String,
    val imageBaseUrl: String,
)
