package kycoverview

import app.logging.Logs
import app.snackbar3.SnackbarInfo

/**
 * The KYC overview's failure callbacks, by [kind]: 0, the verification preparation's user reload
 * failed (logged; the start goes on); 1, the verification start failed (shown on the screen).
 */
class KycOverviewCallbacks(
    private val presenter: KycOverviewPresenter,
    private val kind: Int,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> Logs.tree.error(error)
            else -> presenter.view.showError(SnackbarInfo(message = error.message))
        }
    }
}
