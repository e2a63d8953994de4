package com.norrivia.remoteconfig.data.model

/**
 * The app config as the config server (or the bundled asset) sends it; [configString] holds the
 * raw config and must not be blank for the config to count as valid.
 */
data class ApiRemoteConfig(
    val configString: String?,
    /** Where the config server is asked for the next config. */
    val baseUrl: String? = null,
)
