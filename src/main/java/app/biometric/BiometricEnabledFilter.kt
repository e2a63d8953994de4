/*
 * Keeps only statuses whose isEnabled is true; any item that is not a BiometricStatus fails the
 * cast and throws.
 */
package app.biometric

import com.norrivia.user.data.biometric.BiometricStatus
import io.reactivex.rxjava3.functions.Predicate

object BiometricEnabledFilter : Predicate<Any> {
    override fun test(o: Any): Boolean {
        val status = o as BiometricStatus
        return status.isEnabled
    }
}
