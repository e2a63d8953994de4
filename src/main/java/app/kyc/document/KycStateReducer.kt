package app.kyc.document

import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType

/**
 * The KYC document screen's state steps, by kind: 1 every camera step is done (the success step
 * shows), 2 the chosen document goes to the camera (first side, no photo yet), 4 the turned photo
 * is shown again without the icons over it, 5 the accepted icon's time is over, 6 the error
 * icon's time is over, 7 a capture failed (the error icon shows and the camera can capture again),
 * 23 the passport is chosen, 25 the ID card is chosen, 26 an upload starts, 27 the photo is taken
 * again (the taken one is dropped).
 */
class KycStateReducer(@JvmField val kind: Int) : (KycDocumentState) -> KycDocumentState {

    override fun invoke(state: KycDocumentState): KycDocumentState = when (kind) {
        1 -> state.copy(stepType = KycDocumentStepType.SUCCESS, isCapturing = false)
        2 -> state.copy(stepType = KycDocumentStepType.CAMERA, cameraStep = KycDocumentCameraStepType.FIRST, documentImagePath = null)
        4 -> state.copy(shouldShowAcceptedIcon = false, shouldShowErrorIcon = false)
        5 -> state.copy(shouldShowAcceptedIcon = false)
        6 -> state.copy(shouldShowErrorIcon = false)
        23 -> state.copy(selectionType = KycDocumentSelectionType.PASSPORT)
        25 -> state.copy(selectionType = KycDocumentSelectionType.ID_CARD)
        26 -> state.copy(isLoading = true, shouldShowErrorIcon = false)
        27 -> state.copy(documentImagePath = null, isCapturing = false, shouldShowErrorIcon = false)
        else -> state.copy(isCapturing = false, shouldShowErrorIcon = true)
    }
}
