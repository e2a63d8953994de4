package kyc

import session.SessionStarter

/** The KYC registration presenter: starts the verification session before the document step. */
interface KycRegistrationPresenter {
    val sessionStarter: SessionStarter
    val firstSessionArg: Any?
    val secondSessionArg: Any?

    fun view(): Any?

    fun onSessionStarted()
}
