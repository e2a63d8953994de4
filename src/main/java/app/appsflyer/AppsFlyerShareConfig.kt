package app.appsflyer

/**
 * Configuration for AppsFlyer share feature.
 */
data class AppsFlyerShareConfig(
    val frontendUrl: String?,
    val sourceLandingPage: String? = null,
    val socialLanderBaseUrl: String?,
)
