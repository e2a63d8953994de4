package Dm

import android.os.Bundle
import app.kyc.document.ErrorBundleFiller
import app.kyc.document.KycDocumentPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * A refused KYC document upload ([kind] 13): the error icon shows over the photo and the failure is logged, as the
 * registration's second step when [isRegistrationStep], else as a submitted document.
 */
class DocumentUploadCallback(
    @JvmField val isRegistrationStep: Boolean,
    @JvmField val presenter: KycDocumentPresenter,
    @JvmField val kind: Int,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        presenter.stateStore.updateState { it.copy(shouldShowErrorIcon = true) }
        presenter.kycAnalyticsLogger.subscribe(presenter.userManager, presenter.userFeatureAccountConfigProvider) {
            ErrorBundleFiller(presenter, error, if (isRegistrationStep) 0 else 1)(Bundle().apply { putString("DataFeatureAccount", it) })
        }
    }
}
