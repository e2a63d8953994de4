package app.content

import config.RemoteConfig

/**
 * The app's content settings as MappingCollector reads them: the web front end and the social
 * lander it shares, the content path, the ClickHouse endpoint with the analytics remote config,
 * and where the remote config is fetched from.
 */
data class ContentState(
    val frontendUrl: String?,
    val socialLander: SocialLander,
    val path: String,
    val clickhouseEndpoint: String?,
    val remoteConfig: RemoteConfig,
    val remoteConfigUrl: String?,
) {
    /** The social lander's base address (AppsFlyerShareConfig.socialLanderBaseUrl). */
    data class SocialLander(val baseUrl: String?)
}
