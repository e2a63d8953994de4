/*
 * Implements session mapping, filtering and comparison callbacks in one class, switching on kind;
 * the companion holds one shared instance for each kind from 0 to 8. apply turns AnalyticsData,
 * LatLng, AnalyticsUser or UtmParams into session model messages. test(t) either passes Booleans
 * through or requires a user id, and test(t, other) compares users by id or data by push setting.
 */
package analytics.session

import android.os.Build
import analytics3.AnalyticsData
import analytics3.AnalyticsUser
import com.google.android.gms.maps.model.LatLng
import com.norrivia.analytics.model.SessionSessionLocation
import com.norrivia.analytics.model.SessionSessionPushNotifications
import com.norrivia.analytics.model.SessionSessionStart
import com.norrivia.analytics.model.SessionSessionType
import com.norrivia.analytics.model.SessionSessionUser
import com.norrivia.core.link.UtmParams
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.TimeZone

class SessionMapper(
    val kind: Int
) : Function<Any, Any>, Predicate<Any>, BiPredicate<Any, Any> {

    /**
     * Any kind other than 1, 2, 5 or 7 treats the input as UtmParams. This is the path used by
     * SESSION_TYPE_MAPPER and UTM_TYPE_MAPPER.
     */
    override fun apply(data: Any): Any {
        return when (kind) {
            1 -> (data as AnalyticsData).run {
                // The app, version, platform and final fields are constants. Manufacturer, model
                // and OS release come from Build, the time zone is the default zone id, and the
                // rest comes from AnalyticsData.
                SessionSessionStart(
                    "com.example.games",
                    clientSourceType,
                    "4.7.1",
                    "2024100702",
                    "android",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    osType,
                    Build.VERSION.RELEASE,
                    TimeZone.getDefault().id,
                    languageCode,
                    installationId,
                    advertisingId,
                    "com"
                )
            }

            2 -> { // Location mapper
                val latLng = data as LatLng
                // Coordinates are narrowed from Double to Float, so precision beyond about seven
                // significant digits is lost.
                SessionSessionLocation(
                    latLng.latitude.toFloat(),
                    latLng.longitude.toFloat()
                )
            }

            5 -> { // User mapper
                data as AnalyticsUser
                // A null user id becomes an empty string.
                SessionSessionUser(
                    data.userId ?: ""
                )
            }

            7 -> {
                data as AnalyticsData

                SessionSessionPushNotifications(
                    data.pushNotificationsEnabled
                )
            }

            else -> { // Session type
                val utmParams = data as UtmParams

                // Only medium gets a fallback for null; campaign, source, content and terms are
                // passed as they are.
                SessionSessionType(
                    utmParams.campaign,
                    utmParams.medium ?: "",
                    utmParams.source,
                    utmParams.content,
                    utmParams.terms
                )
            }
        }
    }

    override fun test(t: Any): Boolean {
        return when (kind) {
            // Kind 0 returns the Boolean itself, so only true values pass. Every other kind
            // requires an AnalyticsUser with a non-null id.
            0 -> t as Boolean // Boolean filter
            else -> (t as AnalyticsUser).userId != null
        }
    }

    override fun test(t: Any, other: Any): Boolean {
        return when (kind) {

            // Any kind other than 4 compares AnalyticsData push flags, which is the case for
            // DEVICE_COMPARATOR.
            4 -> (t as AnalyticsUser).userId == (other as AnalyticsUser).userId

            else -> (t as AnalyticsData).pushNotificationsEnabled == (other as AnalyticsData).pushNotificationsEnabled
        }
    }

    companion object {

        @JvmField
        val BOOLEAN_FILTER = SessionMapper(0)

        @JvmField
        val SESSION_START_MAPPER = SessionMapper(1)

        @JvmField
        val LOCATION_MAPPER = SessionMapper(2)

        @JvmField
        val SESSION_TYPE_MAPPER = SessionMapper(3)

        @JvmField
        val USER_EQUALITY = SessionMapper(4)

        @JvmField
        val USER_MAPPER = SessionMapper(5)

        @JvmField
        val DEVICE_COMPARATOR = SessionMapper(6)

        @JvmField
        val PUSH_MAPPER = SessionMapper(7)

        @JvmField
        val UTM_TYPE_MAPPER = SessionMapper(8)
    }
}
