package app.overview

import io.reactivex.rxjava3.functions.Consumer
import kycoverview.KycOverviewPresenter
import verification.KycDocumentEffect

/** The KYC overview's result steps, by [kind]. 5: the GetID flow the overview mapped goes to the view to start. */
class OverviewConsumer(
    private val presenter: KycOverviewPresenter,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            5 -> presenter.view.startVerificationFlow(value as KycDocumentEffect)
            else -> throw IllegalArgumentException("OverviewConsumer kind $kind")
        }
    }
}
