package kyc

/** Tells [presenter] that its verification session has started. */
class SessionStartedCallback(
    @JvmField val presenter: KycRegistrationPresenter,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        presenter.onSessionStarted()
    }
}
