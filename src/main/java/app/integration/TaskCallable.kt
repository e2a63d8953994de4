/*
 * Runs one of several jobs chosen by taskId, casting target to the type that job needs; a target
 * of the wrong type throws ClassCastException. Task 0 builds the DeviceAnalyticsInfo that
 * AppInfoProvider emits through Observable.fromCallable, and the other tasks fetch a push token,
 * the next alarm id, a fraud blackbox or stored credentials. Any taskId outside 0 to 6 reads
 * account credentials.
 */
package app.integration

import androidx.work.impl.WorkDatabase
import app.ads.AdIdClient
import app.analytics.info.DeviceAnalyticsInfo
import app.compat.NotificationApiHelper
import app.compat.NotificationManagerWrapper
import app.config.country.DefaultCountryConfig
import app.locale.CountryNames
import app.user.data.BlackboxProvider
import app.consent.SeonFraudService
import app.user.session.UserCredentials
import app.work.AlarmIdGenerator
import androidx.work.impl.model.Preference as PreferenceRecord
import com.amazonaws.waf.mobilesdk.i.SDKError
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.iovation.mobile.android.FraudForceManager
import com.norrivia.core.model.CountryType
import com.norrivia.vendor.notifications.HuaweiPushService
import java.util.concurrent.Callable
import useraccount.AccountStorage

class TaskCallable(
    val taskId: Int,
    val target: Any,
) : Callable<Any> {

    @Throws(FirebaseInstallationsException::class, ApiException::class)
    override fun call(): Any {
        return when (taskId) {
            0 -> {
                val provider = target as AppInfoProvider
                val countryDetails = provider.countryConfig as DefaultCountryConfig
                val clientId = countryDetails.clientId
                val fullLocale = provider.languageManager.getFullLocale("-")
                val countryConfig = provider.countryConfig
                // NAPOLEON_DICE sends an empty site client id, while the separate clientId
                // argument still carries the real value.
                val siteClientId = if (countryDetails.countryType == CountryType.NAPOLEON_DICE) "" else clientId
                val installationId = provider.installationIdManager.installationId
                // Any exception while reading the advertising id leaves it null instead of failing
                // the whole call.
                val advertisingId = runCatching { AdIdClient.getInfo(provider.context).id }.getOrNull()
                val platform = if (provider.vendorInfoProvider.isHuawei()) "huawei" else "google"
                val notificationsEnabled = NotificationApiHelper.areNotificationsEnabled(
                    NotificationManagerWrapper(provider.notificationSettingsManager.context).notificationManager
                )
                val countryName = CountryNames.of(countryConfig)
                var appName = countryDetails.appName
                // Country types at ordinals 3 and 4 get a product suffix.
                when (countryDetails.countryType.ordinal) {
                    3 -> appName = com.google.crypto.tink.shaded.protobuf.U_2.o(appName, "casino")
                    4 -> appName = com.google.crypto.tink.shaded.protobuf.U_2.o(appName, "dice")
                }
                DeviceAnalyticsInfo(
                    notificationsEnabled,
                    fullLocale,
                    siteClientId,
                    countryDetails.clientId,
                    installationId,
                    advertisingId,
                    platform,
                    countryName,
                    countryDetails.versionName,
                    appName,
                    countryDetails.buildVersion,
                )
            }
            1 -> SDKError.b(target as SDKError)
            2 -> {
                val service = target as HuaweiPushService
                // Reads the app id from the AppGallery Connect config; getToken may throw
                // ApiException, which call declares.
                val appID =
                    AGConnectServicesConfig.fromContext(service.applicationContext)
                        .getString("client/app_id")
                HmsInstanceId.getInstance(service.applicationContext)
                    .getToken(appID, "HCM")
            }
            3 -> {
                val generator = target as AlarmIdGenerator
                val database = generator.database as WorkDatabase
                val storedId = database.preferenceDao().getLongValue("next_alarm_manager_id")
                // With no stored value the counter starts at 0.
                val currentId = storedId?.toInt() ?: 0
                // Wraps around to 0 instead of overflowing.
                val nextId = if (currentId != Int.MAX_VALUE) currentId + 1 else 0
                // The next id is stored before the current one is returned, e.g. stored 41 returns
                // 41 and stores 42, and Int.MAX_VALUE returns itself and stores 0.
                database.preferenceDao().insertPreference(PreferenceRecord("next_alarm_manager_id", nextId.toLong()))
                currentId
            }
            4 -> FirebaseInstallations.a(target as FirebaseInstallations)
            5 -> {
                val data = target as BlackboxProvider
                // Throws unless the provider is both ready and enabled, so the caller gets the
                // error instead of a blackbox.
                if (!data.ready || !data.enabled) {
                    throw IllegalStateException("Blackbox is not ready/enabled.")
                }
                FraudForceManager.getInstance()
                    .getBlackbox(data.context)
            }
            6 -> {
                val service = (target as SeonFraudService).seonSdk
                // The field is read while holding the SDK object's lock.
                synchronized(service) {
                    service.d
                }
            }
            else -> {
                val data = target as AccountStorage
                // Throws when no account is stored; otherwise it pairs the account name with its
                // stored password.
                val acc = data.getAccount() ?: throw IllegalStateException("Account not found.")
                val password = data.accountManager.getPassword(acc)
                UserCredentials(acc.name, password)
            }
        }
    }
}
