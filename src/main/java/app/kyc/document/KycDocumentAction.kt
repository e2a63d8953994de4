package app.kyc.document

import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType

/** The KYC document screen's own state steps. */
sealed class KycDocumentAction : (KycDocumentState) -> KycDocumentState {

    /** Back from the first camera step to the choice of document. */
    object ShowKycStepSelection : KycDocumentAction() {
        override fun invoke(state: KycDocumentState) = state.copy(stepType = KycDocumentStepType.SELECTION)
    }

    /** The capture action: the camera takes its picture (a gallery pick comes back on its own). */
    object ImageSelectAction : KycDocumentAction() {
        override fun invoke(state: KycDocumentState) = state.copy(isCapturing = true)
    }
}
