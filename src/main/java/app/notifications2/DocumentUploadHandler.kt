package app.notifications2

import app.kyc.document.KycDocumentPresenter
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAnimationType
import io.reactivex.rxjava3.functions.Action

/**
 * A KYC document the server accepted ([kind] 1): a registration's second step counts as submitted, the photo is
 * let go and the screen moves to the next camera step, or to the end after the last one.
 */
class DocumentUploadHandler(
    @JvmField val presenter: KycDocumentPresenter,
    @JvmField val isRegistrationStep: Boolean,
    @JvmField val kind: Int,
) : Action {

    override fun run() {
        if (isRegistrationStep) {
            presenter.submitted = true
        }
        presenter.stateStore.updateState { it.copy(documentImagePath = null) }
        presenter.handleAnimationEnd(KycDocumentAnimationType.ID_TUTORIAL)
    }
}
