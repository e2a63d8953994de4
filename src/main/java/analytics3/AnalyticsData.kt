/*
 * Immutable bundle of build, app-identity, device, locale, push and jurisdiction values for
 * analytics. Every field is required except advertisingId, the only nullable one.
 */
package analytics3

data class AnalyticsData(
    val analyticsEnabledForBuild: Boolean,
    val languageCode: String,
    val appKey: String,
    val version: String,
    val variant: String,
    val buildNumber: String,
    val packageName: String,
    val installationId: String,
    val advertisingId: String?,
    val osType: String,
    val pushNotificationsEnabled: Boolean,
    val countryName: String,
    val countryCode: String,
    val clientSourceType: String,
    val jurisdictionLicense: String,
    val jurisdictionBrand: String,
    val jurisdictionCountry: String,
    val topLevelDomainCode: String,
)
