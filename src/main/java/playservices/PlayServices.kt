package playservices

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight

/**
 * Google Play services' availability on this device, as the push SDK's attribution task checks it
 * before it asks for the advertising ID: [checkAvailability] answers 0 (SUCCESS) when a Play
 * services APK of at least the given version is installed and enabled, else its error code.
 */
object PlayServices {
    /** The Play services client version the app is built against. */
    @JvmField
    val versionCode: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE

    @JvmStatic
    fun checkAvailability(context: Context, minVersion: Int): Int =
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion)
}
