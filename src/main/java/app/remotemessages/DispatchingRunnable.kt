package app.remotemessages

import app.consent.IovationManager
import io.reactivex.rxjava3.functions.Action

/**
 * A deferred step run by kind, on the target its caller hands in. Kind 20 starts the registration's
 * device-fingerprint (Iovation) collection: this build carries no fraud-check SDK, so a blackbox that
 * has not loaded is marked failed and the registration goes on without one.
 */
class DispatchingRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable, Action {

    override fun run() {
        when (kind) {
            20 -> {
                val iovationManager = target as IovationManager
                if (!iovationManager.blackboxLoaded) {
                    iovationManager.blackboxFailed = true
                }
            }
        }
    }
}
