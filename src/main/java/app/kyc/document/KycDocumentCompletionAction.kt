package app.kyc.document

import io.reactivex.rxjava3.functions.Action

/** A KYC document upload went through ([kind] 2): the accepted icon shows and the submission is logged. */
class KycDocumentCompletionAction(@JvmField val kind: Int, @JvmField val presenter: KycDocumentPresenter) : Action {

    override fun run() {
        presenter.stateStore.updateState { it.copy(shouldShowAcceptedIcon = true) }
        presenter.kycAnalyticsLogger.subscribe(
            presenter.userManager,
            presenter.userFeatureAccountConfigProvider,
            KycDocumentPresenterAction(4, presenter),
        )
    }
}
