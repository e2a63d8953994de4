package app.appsflyer

/**
 * Configuration for AppsFlyer REST API integration.
 */
data class AppsFlyerRestConfig(
    val authorization: String = "APPSFLYER_AUTHORIZATION_PLACEHOLDER",
    val oneLinkId: String
)
