/*
 * Immutable data class of user, key-map, app-type and device values; app version and platform are
 * private with defaults.
 */
package app.featureflags2

data class FeatureFlagConfig(
    val externalUserUUID: String?,
    val registrationDateTimeMillis: Long?,
    val mobileKeys: Map<String, String?>,
    private val appVersion: String = "4.7.1",
    val appType: String,
    private val platform: String = "android",
    val deviceInstallationId: String,
)
