package kyc

import app.consent.UserManager
import com.norrivia.user.pref.RegistrationKycPreferencesManager

class KycDependencies(
    val kycPreferencesManager: RegistrationKycPreferencesManager,
    val userManager: UserManager
) {
    /**
     * Mutable and starts false; every holder of this instance sees any change.
     */
    var kycFlag = false
}
