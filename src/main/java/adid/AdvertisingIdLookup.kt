package adid

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.ads.AdIdClient

/**
 * Reads the device's advertising id info for [context] and completes [completer] with it, or with
 * the failure of the lookup.
 */
class AdvertisingIdLookup(
    val context: Context,
    val kind: Int,
    val completer: CallbackToFutureAdapter.Completer<Any?>,
) : Runnable {
    override fun run() {
        try {
            completer.set(AdIdClient.getInfo(context))
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}
