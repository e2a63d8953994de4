package app.overview

import io.reactivex.rxjava3.functions.Action
import kycoverview.KycOverviewPresenter

/** The KYC overview's end-of-request steps, by [kind]. 3: the GetID start ended, so the overview stops loading. */
class OverviewAction(
    private val presenter: KycOverviewPresenter,
    private val kind: Int,
) : Action {

    override fun run() {
        when (kind) {
            3 -> presenter.stateStore.update { it.copy(isLoading = false) }
            else -> throw IllegalArgumentException("OverviewAction kind $kind")
        }
    }
}
