package app.biometric

import com.norrivia.user.data.biometric.BiometricStatus
import rx.EventFilter

/**
 * Passes only enabled statuses; other input types fail the cast.
 */
object BiometricEnabledFilter : EventFilter {
    override fun test(o: Any): Boolean {
        val status = o as BiometricStatus
        return status.enabled
    }
}
