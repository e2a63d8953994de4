/*
 * Produces a state reducer that stores a picked file's path as imagePath, for the identity
 * verification state (code 0) or the registration KYC scan state (any other code).
 */
package app.dispatch7

import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState
import com.norrivia.user.feature.verification.identity.model.IdentityVerificationState
import java.io.File

class IdentityVerificationStateUpdater(
    private val file: File,
    private val action: Int
) : (Any?) -> Any? {
    
    /**
     * copy leaves every other field unchanged; a state of the other type throws
     * ClassCastException.
     */
    override fun invoke(state: Any?): Any? {
        return when (action) {
            0 -> {
                val identityState = state as IdentityVerificationState
                identityState.copy(imagePath = file.path)
            }
            else -> {
                val kycState = state as RegistrationKycScanState
                kycState.copy(imagePath = file.path)
            }
        }
    }
}
