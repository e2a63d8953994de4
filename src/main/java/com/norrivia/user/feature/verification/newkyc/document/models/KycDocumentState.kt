package com.norrivia.user.feature.verification.newkyc.document.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The KYC document screen's state, kept across process death: the step shown, the document kind chosen, the
 * camera sub-step and flash, how an additional document is supplied, the captured image once there is one, whether a
 * request runs, and whether the accepted or the error icon shows over the capture.
 */
@Parcelize
data class KycDocumentState(
    val stepType: KycDocumentStepType = KycDocumentStepType.SELECTION,
    val selectionType: KycDocumentSelectionType = KycDocumentSelectionType.ID_CARD,
    val cameraStep: KycDocumentCameraStepType? = KycDocumentCameraStepType.FIRST,
    val flashType: KycDocumentCameraFlashType = KycDocumentCameraFlashType.AUTO,
    val additionalOption: String? = null,
    val additionalType: KycDocumentAdditionalType? = null,
    val documentImagePath: String? = null,
    val isCapturing: Boolean = false,
    val isUserLoaded: Boolean = false,
    val isReady: Boolean = false,
    val isLoading: Boolean = false,
    val shouldShowAcceptedIcon: Boolean = false,
    val shouldShowErrorIcon: Boolean = false,
) : Parcelable {

    companion object {
        /**
         * [state] with the slots whose bit is clear in [mask] set from the arguments, in slot order: 0 capturing,
         * 1 step, 2 document kind, 3 camera sub-step, 4 loading, 5 captured image path, 6 flash, 7 ready,
         * 8 accepted icon, 9 error icon, 10 additional document source, 11 additional document option. A set bit
         * keeps the state's own value; whether the user is loaded is always kept.
         */
        @JvmStatic
        fun copyOf(
            state: KycDocumentState,
            isCapturing: Boolean,
            stepType: KycDocumentStepType?,
            selectionType: KycDocumentSelectionType?,
            cameraStep: KycDocumentCameraStepType?,
            isLoading: Boolean,
            documentImagePath: String?,
            flashType: KycDocumentCameraFlashType?,
            isReady: Boolean,
            shouldShowAcceptedIcon: Boolean,
            shouldShowErrorIcon: Boolean,
            additionalType: KycDocumentAdditionalType?,
            additionalOption: String?,
            mask: Int,
        ): KycDocumentState {
            fun set(slot: Int) = mask and (1 shl slot) == 0
            return state.copy(
                isCapturing = if (set(0)) isCapturing else state.isCapturing,
                stepType = if (set(1) && stepType != null) stepType else state.stepType,
                selectionType = if (set(2) && selectionType != null) selectionType else state.selectionType,
                cameraStep = if (set(3)) cameraStep else state.cameraStep,
                isLoading = if (set(4)) isLoading else state.isLoading,
                documentImagePath = if (set(5)) documentImagePath else state.documentImagePath,
                flashType = if (set(6) && flashType != null) flashType else state.flashType,
                isReady = if (set(7)) isReady else state.isReady,
                shouldShowAcceptedIcon = if (set(8)) shouldShowAcceptedIcon else state.shouldShowAcceptedIcon,
                shouldShowErrorIcon = if (set(9)) shouldShowErrorIcon else state.shouldShowErrorIcon,
                additionalType = if (set(10)) additionalType else state.additionalType,
                additionalOption = if (set(11)) additionalOption else state.additionalOption,
            )
        }
    }
}
