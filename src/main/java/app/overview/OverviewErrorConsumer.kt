package app.overview

import app.snackbar3.SnackbarInfo
import io.reactivex.rxjava3.functions.Consumer
import kycoverview.KycOverviewPresenter

/** The KYC overview's failure steps, by [kind]. 3: the GetID start failed, shown as the start tap shows it. */
class OverviewErrorConsumer(
    private val presenter: KycOverviewPresenter,
    private val kind: Int,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        when (kind) {
            3 -> presenter.view.showError(SnackbarInfo(message = error.message))
            else -> throw IllegalArgumentException("OverviewErrorConsumer kind $kind")
        }
    }
}
