package kycactions

import app.analytics2.RegistrationKycScanPresenter
import io.reactivex.rxjava3.functions.Action

/**
 * The end of the KYC scan upload ([kind] 27), whatever its outcome: the scan leaves its loading
 * state.
 */
class KycScanAction(
    @JvmField val kind: Int,
    private val presenter: RegistrationKycScanPresenter,
) : Action {
    override fun run() {
        presenter.stateHolder.updateState { it.copy(isLoading = false) }
    }
}
