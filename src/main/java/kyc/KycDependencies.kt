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

    /**
     * The registration KYC documents taken before the player had a session; the next session uploads them
     * (UserSessionHandler2, through uploadDocumentOfEnChunk).
     */
    val pendingDocuments = java.util.concurrent.ConcurrentLinkedQueue<app.user.session.VerificationDocument>()
}
