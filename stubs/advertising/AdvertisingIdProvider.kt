package advertising

import android.content.Context
import java.io.IOException

/**
 * Stand-in for Play services' advertising ID client (play-services-ads-identifier is not served),
 * with the one call the push SDK's attribution task makes. The ID comes from the Play services
 * advertising service, which no device here has: [getInfo] fails as the client does when it cannot
 * reach that service, and the caller keeps its empty ID.
 */
object AdvertisingIdProvider {

    /** The advertising ID and its limit-tracking flag. */
    class Info(@JvmField val id: String, @JvmField val isLimitAdTrackingEnabled: Boolean)

    @JvmStatic
    @Throws(IOException::class)
    fun getInfo(@Suppress("UNUSED_PARAMETER") context: Context): Info =
        throw IOException("The advertising ID service of Google Play services is not available")
}
