package app.consent

import app.user.session.UserSession
import kyc.KycDependencies

/**
 * Uploads the registration KYC documents kept for a new [session] (UserSessionHandler2), one after the other; a
 * session that is not logged in leaves them queued. A failed upload is logged and that document dropped.
 */
internal fun KycDependencies.uploadDocumentOfEnChunk(session: UserSession) {
    if (!session.isLoggedIn) return
    val repository = userManager as UserRepository
    while (true) {
        val document = pendingDocuments.poll() ?: break
        repository.uploadVerificationDocument(document).subscribe({}, timber.log.Timber::e)
    }
}
