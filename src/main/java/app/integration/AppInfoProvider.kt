/*
 * Supplies the app's device and session analytics data to several analytics interfaces. The data
 * is gathered lazily: buildRequestInfo wraps TaskCallable task 0 in Observable.fromCallable, so
 * the device info is collected on each subscription rather than at construction. observeSession
 * maps that DeviceAnalyticsInfo into AnalyticsData, adding the package name and a market code
 * taken from the country type. The usage-statistics flag is read straight from the analytics
 * preference manager.
 */
package app.integration

import android.content.Context
import analytics3.MetricsLocalCache
import app.common.BuildTypeConfig
import app.common.CountryConfig
import localization3.FeatureFlags
import app.notifications2.NotificationSettingsStore
import app.support.AppInfoSource
import app.tracking.TrackingAppInfoSource
import app.user.session.VendorInfoProvider
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import io.reactivex.rxjava3.core.Observable
import analyticsmodel.AnalyticsDataProvider
import analytics.AnalyticsProvider

class AppInfoProvider(
    val context: Context,
    val languageManager: FeatureFlags,
    val installationIdManager: InstallationIdPreferencesManager,
    val notificationSettingsManager: NotificationSettingsStore,
    val countryConfig: CountryConfig,
    val buildTypeConfig: BuildTypeConfig,
    val vendorInfoProvider: VendorInfoProvider,
    val analyticsPreferenceManager: AnalyticsPreferenceManager,
) : MetricsLocalCache, AppInfoSource, TrackingAppInfoSource, AnalyticsDataProvider, AnalyticsProvider {

    /** The user's usage-statistics choice, as the settings screen shows and stores it. */
    override fun isUsageStatisticsEnabled(): Boolean = analyticsPreferenceManager.isStatisticsEnabled

    /**
     * Task 0 casts its target back to AppInfoProvider and its countryConfig to
     * DefaultCountryConfig, and observeSession casts the result to DeviceAnalyticsInfo, so both
     * sides must keep these types.
     */
    override fun buildRequestInfo(): Observable<Any> = Observable.fromCallable<Any>(TaskCallable(0, this))

    /**
     * The session's analytics data: the request info (TaskCallable task 0) with the package and the market's
     * values, read again on each subscription. The build leaves analytics on; the user's statistics consent, which
     * AnalyticsManager combines with it, decides.
     */
    override fun observeSession(): Observable<Any> = buildRequestInfo().map { value ->
        val info = value as app.analytics.info.DeviceAnalyticsInfo
        // The country type's enum name lowercased, e.g. NAPOLEON_DICE gives "napoleon_dice"; the
        // same value fills both countryCode and jurisdictionLicense.
        val market = countryConfig.countryType.name.lowercase()
        // languageCode keeps the part of the full locale before the first '-', e.g. "en-GB" gives
        // "en"; a locale with no '-' is kept whole.
        analytics3.AnalyticsData(
            analyticsEnabledForBuild = true,
            languageCode = info.fullLocale.substringBefore('-'),
            appKey = info.clientId,
            version = info.versionName,
            variant = info.appName,
            buildNumber = info.buildVersion,
            packageName = context.packageName,
            installationId = info.installationId,
            advertisingId = info.advertisingId,
            osType = info.platform,
            pushNotificationsEnabled = info.notificationsEnabled,
            countryName = info.countryName,
            countryCode = market,
            clientSourceType = "android",
            jurisdictionLicense = market,
            jurisdictionBrand = info.appName,
            jurisdictionCountry = info.countryName,
            topLevelDomainCode = "com",
        )
    }
}
