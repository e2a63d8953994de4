package fontrequest

import androidx.core.provider.FontsContractCompat.FontRequestCallback

/**
 * Stand-in for androidx.core's posted font-request failure (package-private in the served core jar):
 * run on the caller's handler, it reports [resultCode] to the request's callback, as
 * TaggedDispatcher.postResult posts it for a failed result.
 */
class CallbackRunnable(
    private val callback: FontRequestCallback,
    private val resultCode: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(resultCode)
    }
}
