/*
 * Runs one of twelve screen actions on a single argument, with the action picked by the code given
 * at construction. Most codes treat the argument as an analytics bundle: the presenter writes its
 * state into it and the logger tracks it under a fixed event name, returning Unit. Codes 6 and 9,
 * and any code not listed, instead take a KycDocumentState and return a changed copy, so the
 * caller must pass the type that matches the code. Code 8 takes a permission failure and shows a
 * snackbar on the fragment.
 */
package app.kyc.document

import android.os.Bundle
import app.snackbar3.SnackbarInfo
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAdditionalType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraFlashType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType
import permissions.PermissionDeniedException

internal class KycActionHandler(
    private val action: Int,
    private val presenter: KycDocumentPresenter,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (action) {
        0 -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            // State is saved into the bundle before tracking, so the event carries the screen's
            // current fields along with its name.
            presenter.saveStateToBundle(bundle)
            logger.trackEvent(bundle, "VerifyIdentity_Success_Upload_More")
            Unit
        }

        1 -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            presenter.saveStateToBundle(bundle)
            logger.trackEvent(bundle, "VerifyIdentity_TakeAgain")
            Unit
        }

        2 -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            presenter.saveStateToBundle(bundle)
            logger.trackEvent(bundle, "VerifyIdentity_Upload")
            Unit
        }

        3 -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            presenter.saveStateToBundle(bundle)
            logger.trackEvent(bundle, "RegistrationSecondStep_Submit")
            Unit
        }

        4 -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            presenter.saveStateToBundle(bundle)
            logger.trackEvent(bundle, "VerifyIdentity_Submitted")
            Unit
        }

        5 -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            presenter.saveStateToBundle(bundle)
            logger.trackEvent(bundle, "RegistrationSecondStep_Success")
            Unit
        }

        6 -> {
            val c_3 = p1 as KycDocumentState
            // Moves the screen to the camera step, resets the camera sub-step to the default for
            // the current selection type, and marks the additional document as coming from the
            // camera.
            c_3.copy(
                stepType = KycDocumentStepType.CAMERA,
                cameraStep = presenter.mapper.getDefaultCameraStep(c_3.selectionType),
                additionalType = KycDocumentAdditionalType.CAMERA,
            )
        }

        7 -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            presenter.saveStateToBundle(bundle)
            logger.trackEvent(bundle, "VerifyIdentity_Success")
            Unit
        }

        8 -> {
            // Other throwables, and denials that can still be requested, show the description with
            // no action label.
            val throwable = p1 as Throwable
            val view = presenter.getView() as KycDocumentFragment
            val localizationManager = presenter.mapper.localizationManager
            val description =
                localizationManager.getSpannable("label_id_verification_photo_galery_permission_denied_description")
            // A permanently denied permission can only be granted from the system settings.
            val settingsLabel = if ((throwable as? PermissionDeniedException)?.notRequestableAnymore == true) {
                localizationManager.getSpannable("label_settings")
            } else {
                null
            }
            view.showSnackbar(SnackbarInfo(message = description, actionLabel = settingsLabel))
            Unit
        }

        9 -> {
            val state = p1 as KycDocumentState
            // With three flash types, a state at index 2 becomes (2 + 1) % 3 = 0, the first. A
            // flash type not found in the array gives indexOf -1 and so also lands on index 0.
            val types = KycDocumentCameraFlashType.values()
            // Cycle to the next flash mode, wrapping around after the last one.
            state.copy(
                flashType = types[(types.indexOf(state.flashType) + 1) % types.size],
            )
        }

        0xa -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            presenter.saveStateToBundle(bundle)
            logger.trackEvent(bundle, "VerifyIdentity_Doc_Selection_Continue")
            Unit
        }

        else -> {
            // Makes the same camera transition as code 6 but keeps the state's existing additional
            // type.
            val state = p1 as KycDocumentState
            state.copy(
                stepType = KycDocumentStepType.CAMERA,
                cameraStep = presenter.mapper.getDefaultCameraStep(state.selectionType),
            )
        }
    }
}
