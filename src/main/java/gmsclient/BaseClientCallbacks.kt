package gmsclient

import android.os.Bundle

/** The callbacks of a client: connected (with an optional hint) or suspended. */
interface BaseClientCallbacks {
    fun onConnectedWithHint(hint: Bundle?)

    fun onConnectionSuspended(cause: Int)
}
