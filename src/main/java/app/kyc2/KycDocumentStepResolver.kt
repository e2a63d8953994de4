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
import java.text.DecimalFormat

/**
 * Open so flows can change which camera steps exist and how the user decides the document type.
 */
open class KycDocumentStepResolver(
    private val userManager: UserManager,
    val localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) {
    private val decimalFormat = DecimalFormat("0.0")

    /**
     * Controls only the SELFIE step for ID_CARD and PASSPORT; ADDITIONAL never gets it.
     */
    open val isAdditionalStepEnabled: Boolean = true

    /**
     * List order is the order of camera steps. For example, ID_CARD gives FIRST, SECOND, SELFIE,
     * or just FIRST, SECOND when the flag is off.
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
     * Every branch starts with FIRST, so this never returns null for the listed types.
     */
    fun getDefaultCameraStep(selectionOption: KycDocumentSelectionType): KycDocumentCameraStepType? {
        return getCameraSteps(selectionOption).firstOrNull()
    }

    /**
     * Verified or recently registered users go to ADDITIONAL; everyone else starts on ID_CARD.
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

    companion object {
        fun getAnimationType(state: KycDocumentState): KycDocumentAnimationType? {
            return when {
                // No tutorial once a document image exists or while the state is not ready.
                state.documentImagePath != null || !state.isReady -> null
                state.selectionType == KycDocumentSelectionType.ID_CARD -> {
                    // The ID card tutorial covers only the two document sides, not SELFIE.
                    when (state.cameraStep) {
                        KycDocumentCameraStepType.FIRST -> KycDocumentAnimationType.ID_TUTORIAL
                        KycDocumentCameraStepType.SECOND -> KycDocumentAnimationType.ID_TUTORIAL
                        else -> null
                    }
                }
                // Passport shows its tutorial on every camera step, including SELFIE.
                state.selectionType == KycDocumentSelectionType.PASSPORT -> {
                    KycDocumentAnimationType.PASSPORT_TUTORIAL
                }
                else -> null
            }
        }

        fun getAnimationResId(
            type: KycDocumentAnimationType,
            state: KycDocumentState,
        ): Int? {
            return when (type) {
                // The front or back side animation follows the camera step; any other step has
                // none.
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
