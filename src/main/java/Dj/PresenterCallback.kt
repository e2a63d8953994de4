package Dj

import app.kyc.document.KycDocumentFragment
import app.kyc.document.KycDocumentPresenter
import io.reactivex.rxjava3.functions.Action

/** Runs when a KYC document upload ends, either way ([kind] 25): loading stops and the submit control takes taps again. */
class PresenterCallback(@JvmField val kind: Int, @JvmField val presenter: KycDocumentPresenter) : Action {

    override fun run() {
        presenter.stateStore.updateState { it.copy(isLoading = false) }
        (presenter.getView() as KycDocumentFragment).binding?.confirmButton?.isEnabled = true
    }
}
