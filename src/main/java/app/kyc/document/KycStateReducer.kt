package app.kyc.document

import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType

/**
 * The KYC document screen's state steps, by kind: 1 every camera step is done (the success step
 * shows), 5 the accepted icon's time is over, 6 the error icon's time is over, 7 a capture failed
 * (the error icon shows and the camera can capture again).
 */
class KycStateReducer(@JvmField val kind: Int) : (KycDocumentState) -> KycDocumentState {

    override fun invoke(state: KycDocumentState): KycDocumentState = when (kind) {
        1 -> state.copy(stepType = KycDocumentStepType.SUCCESS, isCapturing = false)
        5 -> state.copy(shouldShowAcceptedIcon = false)
        6 -> state.copy(shouldShowErrorIcon = false)
        else -> state.copy(isCapturing = false, shouldShowErrorIcon = true)
    }
}
