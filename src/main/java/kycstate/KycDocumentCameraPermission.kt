package kycstate

import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType

/**
 * What the KYC document screen shows: the toolbar and capture menu item, and one of the document
 * selection, camera or success parts (a null part is hidden).
 */
data class KycDocumentCameraPermission(
    val toolbarTitle: CharSequence?,
    val menuItemTitle: CharSequence?,
    val isMenuItemVisible: Boolean,
    val selectionState: SelectionState?,
    val cameraState: CameraState?,
    val successState: SuccessState?,
) {
    /** The document kind choice: ID card, passport or an additional document. */
    data class SelectionState(
        val isPendingVisible: Boolean,
        val pendingTitle: CharSequence?,
        val pendingDescription: CharSequence?,
        val detailText: CharSequence?,
        val hintText: CharSequence?,
        val firstOptionText: CharSequence?,
        val isFirstOptionSelected: Boolean,
        val secondOptionText: CharSequence?,
        val isSecondOptionSelected: Boolean,
        val isAdditionalOptionVisible: Boolean,
        val additionalOptionText: CharSequence?,
        val isAdditionalOptionSelected: Boolean,
        val submitText: CharSequence?,
    )

    /** The camera step: preview, capture actions, the captured photo and its upload. */
    data class CameraState(
        val isCameraActive: Boolean,
        val useFrontCamera: Boolean,
        val flashType: KycDocumentCameraFlashType,
        val shouldReleaseCamera: Boolean,
        val isTakePhotoVisible: Boolean,
        val isFlashVisible: Boolean,
        val flashIconRes: Int,
        val isFlipCameraVisible: Boolean,
        val isCameraPreviewVisible: Boolean,
        val isCapturedPhotoVisible: Boolean,
        val capturedPhotoPath: String?,
        val isUploadVisible: Boolean,
        val isUploadLoading: Boolean,
        val uploadText: CharSequence?,
        val isDarkOverlayVisible: Boolean,
        val hideAnimation: Boolean,
        val animationTitle: CharSequence?,
        val animationDescription: CharSequence?,
        val animationSuccess: CharSequence?,
        val labelText: CharSequence?,
        val isCameraContentVisible: Boolean,
        val isFileContentVisible: Boolean,
        val fileTitle: CharSequence?,
        val fileDescription: CharSequence?,
        val isBottomActionsVisible: Boolean,
    )

    /** The uploaded-document confirmation with its two buttons. */
    data class SuccessState(
        val title: CharSequence?,
        val description: CharSequence?,
        val primaryButtonText: CharSequence?,
        val secondaryButtonText: CharSequence?,
    )
}
