/*
 * Drives the KYC document flow. It decides which camera steps each document type needs and which
 * type a user starts with, then maps each snapshot to a screen model. In that model the selection,
 * camera and success parts are each built only in their own step. The companion picks the tutorial
 * animation and its raw resource from the same state. Subclasses change the flow by overriding
 * isAdditionalStepEnabled and applyUserState.
 */
package app.kyc2

import app.consent.UserManager
import localization3.TextFormatter
import app.theme3.ThemeResolver
import user.model.mapping.isRecentlyRegistered
import user.model.mapping.isValidated
import app.user.session.UserSession
import com.norrivia.user.R
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAnimationType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAdditionalType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType
import kycstate.KycDocumentCameraPermission
import viewmodel.KycDocumentSnapshot
import java.io.File
import java.text.DecimalFormat

open class KycDocumentStepResolver(
    private val userManager: UserManager,
    val localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) {
    /**
     * Gives one decimal place for the picked file's size in megabytes.
     */
    private val decimalFormat = DecimalFormat("0.0")

    /**
     * When false, SELFIE is dropped from the ID card and passport steps. The ADDITIONAL steps are
     * not affected.
     */
    open val isAdditionalStepEnabled: Boolean = true

    /**
     * For example, with the flag true an ID card gives FIRST, SECOND, SELFIE and a passport gives
     * FIRST, SELFIE. With it false they give FIRST, SECOND and just FIRST.
     */
    fun getCameraSteps(type: KycDocumentSelectionType): List<KycDocumentCameraStepType> {
        return when (type) {
            KycDocumentSelectionType.ID_CARD -> listOfNotNull(
                KycDocumentCameraStepType.FIRST,
                KycDocumentCameraStepType.SECOND,
                if (isAdditionalStepEnabled) KycDocumentCameraStepType.SELFIE else null,
            )

            KycDocumentSelectionType.PASSPORT -> listOfNotNull(
                KycDocumentCameraStepType.FIRST,
                if (isAdditionalStepEnabled) KycDocumentCameraStepType.SELFIE else null,
            )

            KycDocumentSelectionType.ADDITIONAL -> listOf(
                KycDocumentCameraStepType.FIRST,
            )
        }
    }

    /**
     * Every branch of getCameraSteps starts with FIRST, so each shown type yields FIRST.
     */
    fun getDefaultCameraStep(selectionOption: KycDocumentSelectionType): KycDocumentCameraStepType? {
        return getCameraSteps(selectionOption).firstOrNull()
    }

    /**
     * Validated or recently registered users start on ADDITIONAL, everyone else on ID_CARD.
     * argsData is not read here.
     */
    open fun applyUserState(
        state: KycDocumentState,
        user: UserSession,
        argsData: KycDocumentArgsData,
    ): KycDocumentState {
        return state.copy(
            isUserLoaded = true,
            selectionType = if (user.isValidated || user.isRecentlyRegistered(userManager)) {
                KycDocumentSelectionType.ADDITIONAL
            } else {
                KycDocumentSelectionType.ID_CARD
            },
        )
    }

    /**
     * The screen for one snapshot: the document choice, the camera (preview, captured photo or picked file, upload)
     * or the sent documents' confirmation; the parts of the other steps are null.
     */
    fun mapToUiState(snapshot: KycDocumentSnapshot): KycDocumentCameraPermission {
        val state = snapshot.state
        val text = localizationManager
        // Anything other than no additional type or CAMERA, such as GALLERY, switches the camera
        // step to file content.
        val capturesWithCamera = state.additionalType == null || state.additionalType == KycDocumentAdditionalType.CAMERA
        // The preview runs only while no picture path exists. Once one is set, shouldReleaseCamera
        // becomes true and the capture controls hide.
        val isCameraActive = state.stepType == KycDocumentStepType.CAMERA && capturesWithCamera && state.documentImagePath == null
        // The selfie step uses the front camera, which also hides the flash toggle.
        val useFrontCamera = state.cameraStep == KycDocumentCameraStepType.SELFIE
        val selectionState = if (state.stepType == KycDocumentStepType.SELECTION) {
            KycDocumentCameraPermission.SelectionState(
                isPendingVisible = snapshot.user.isRecentlyRegistered(userManager),
                pendingTitle = text.getSpannable("label_id_verification_processing_documents"),
                pendingDescription = text.getSpannable("label_id_verification_dynamic_bottom_text"),
                detailText = if (state.selectionType == KycDocumentSelectionType.ADDITIONAL) text.getSpannable("label_id_verification_instruction_for_strangers") else null,
                hintText = text.getSpannable("label_id_verification_top_text"),
                firstOptionText = text.getSpannable("label_id_verification_id_card"),
                isFirstOptionSelected = state.selectionType == KycDocumentSelectionType.ID_CARD,
                secondOptionText = text.getSpannable("label_id_verification_passport"),
                isSecondOptionSelected = state.selectionType == KycDocumentSelectionType.PASSPORT,
                isAdditionalOptionVisible = state.selectionType == KycDocumentSelectionType.ADDITIONAL,
                additionalOptionText = state.additionalOption ?: text.getSpannable("label_id_verification_additional_document"),
                isAdditionalOptionSelected = state.selectionType == KycDocumentSelectionType.ADDITIONAL,
                submitText = text.getSpannable("label_id_verification_take_photo"),
            )
        } else {
            null
        }
        val cameraState = if (state.stepType == KycDocumentStepType.CAMERA) {
            // A path makes the upload visible in both camera and file modes. The captured photo
            // and its path are shown only in camera mode.
            val file = state.documentImagePath?.let(::File)
            KycDocumentCameraPermission.CameraState(
                isCameraActive = isCameraActive,
                useFrontCamera = useFrontCamera,
                flashType = state.flashType,
                shouldReleaseCamera = !isCameraActive,
                isTakePhotoVisible = isCameraActive && !state.isCapturing,
                isFlashVisible = isCameraActive && !useFrontCamera,
                flashIconRes = when (state.flashType) {
                    KycDocumentCameraFlashType.AUTO -> R.drawable.kyc_ic_flash_auto
                    KycDocumentCameraFlashType.ON -> R.drawable.kyc_ic_flash_on
                    KycDocumentCameraFlashType.OFF -> R.drawable.kyc_ic_flash_off
                },
                isFlipCameraVisible = isCameraActive && !state.isCapturing,
                isCameraPreviewVisible = isCameraActive,
                isCapturedPhotoVisible = capturesWithCamera && file != null,
                capturedPhotoPath = state.documentImagePath.takeIf { capturesWithCamera },
                isUploadVisible = file != null,
                isUploadLoading = state.isLoading,
                uploadText = text.getSpannable("label_id_verification_upload"),
                isDarkOverlayVisible = state.isCapturing || state.isLoading,
                hideAnimation = getAnimationType(state) == null,
                animationTitle = text.getSpannable("label_id_verification_title"),
                animationDescription = text.getSpannable("label_id_verification_top_text"),
                animationSuccess = if (state.shouldShowAcceptedIcon) text.getSpannable("label_id_verification_upload_result_success") else null,
                labelText = text.getSpannable("label_id_verification_take_photo"),
                isCameraContentVisible = capturesWithCamera,
                isFileContentVisible = !capturesWithCamera,
                fileTitle = file?.name,
                // The picked file's size in megabytes, e.g. "1.4 MB".
                fileDescription = file?.let { decimalFormat.format(it.length() / 1048576.0) + " MB" },
                isBottomActionsVisible = !state.isCapturing,
            )
        } else {
            null
        }
        // When daysToKyc is set it is passed as an argument to the first text. The second
        // completion text is appended either way.
        val successState = if (state.stepType == KycDocumentStepType.SUCCESS) {
            val daysToKyc = snapshot.config.daysToKyc
            KycDocumentCameraPermission.SuccessState(
                title = text.getSpannable("label_id_verification_upload_result_success"),
                description = if (daysToKyc != null) {
                    text.getSpannable("label_id_verification_dynamic_second_step_completion_1", daysToKyc)
                } else {
                    text.getSpannable("label_id_verification_dynamic_second_step_completion_1")
                }.append(text.getSpannable("label_id_verification_second_step_completion_2")),
                primaryButtonText = text.getSpannable("label_id_verification_dialog_take_photo"),
                secondaryButtonText = text.getSpannable("label_id_verification_dialog_not_now"),
            )
        } else {
            null
        }
        // At most one of the three parts is non-null, matching stepType. The toolbar and menu
        // texts are always built.
        return KycDocumentCameraPermission(
            toolbarTitle = text.getSpannable("label_id_verification_title_toolbar"),
            menuItemTitle = text.getSpannable("id_verification_action_sheet_open_photo_galery"),
            // Only a gallery pick that has no picture yet offers the menu's pick action.
            isMenuItemVisible = state.stepType == KycDocumentStepType.CAMERA &&
                state.additionalType == KycDocumentAdditionalType.GALLERY && state.documentImagePath == null,
            selectionState = selectionState,
            cameraState = cameraState,
            successState = successState,
        )
    }

    companion object {
        /**
         * Returns no animation once a picture path exists or the state is not ready. ID card FIRST
         * and SECOND give ID_TUTORIAL while its SELFIE gives none. A passport gives
         * PASSPORT_TUTORIAL on any step, ADDITIONAL gives none, and UPLOAD_SUCCESS is never
         * returned here.
         */
        fun getAnimationType(state: KycDocumentState): KycDocumentAnimationType? {
            return when {
                state.documentImagePath != null || !state.isReady -> null
                state.selectionType == KycDocumentSelectionType.ID_CARD -> {
                    when (state.cameraStep) {
                        KycDocumentCameraStepType.FIRST -> KycDocumentAnimationType.ID_TUTORIAL
                        KycDocumentCameraStepType.SECOND -> KycDocumentAnimationType.ID_TUTORIAL
                        else -> null
                    }
                }
                state.selectionType == KycDocumentSelectionType.PASSPORT -> {
                    KycDocumentAnimationType.PASSPORT_TUTORIAL
                }
                else -> null
            }
        }

        /**
         * Only ID_TUTORIAL depends on state, choosing the front or back tutorial by cameraStep;
         * any other cameraStep gives null.
         */
        fun getAnimationResId(
            type: KycDocumentAnimationType,
            state: KycDocumentState,
        ): Int? {
            return when (type) {
                KycDocumentAnimationType.ID_TUTORIAL -> when (state.cameraStep) {
                    KycDocumentCameraStepType.FIRST -> R.raw.kyc_animation_front_side_camera_tutorial
                    KycDocumentCameraStepType.SECOND -> R.raw.kyc_animation_back_side_camera_tutorial
                    else -> null
                }

                KycDocumentAnimationType.PASSPORT_TUTORIAL -> R.raw.kyc_animation_passport_camera_tutorial
                KycDocumentAnimationType.UPLOAD_SUCCESS -> R.raw.kyc_animation_passport_camera_finished
            }
        }
    }
}
