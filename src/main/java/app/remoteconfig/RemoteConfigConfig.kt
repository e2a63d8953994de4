/*
 * Holds the remote config parameters, of which only locale has no default.
 */
package app.remoteconfig

data class RemoteConfigConfig(
    val country: String = "com",
    val environment: String = "prod",
    val platform: String = "android",
    val locale: String,
)
