// Stand-in for Google Play services' advertising id client (play-services-ads-identifier is not
// served): with no Play services here, the device has no advertising id.
package app.ads

import android.content.Context

object AdIdClient {

    /** The device's advertising id info. */
    class Info(val id: String?)

    fun getInfo(context: Context): Info = Info(null)
}
