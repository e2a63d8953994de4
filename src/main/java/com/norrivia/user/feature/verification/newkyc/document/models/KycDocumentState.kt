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
) : Parcelable
