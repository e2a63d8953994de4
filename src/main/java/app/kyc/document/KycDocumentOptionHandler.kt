/*
 * Handles the choice of an additional document option, with the behaviour picked by the action
 * code. Code 0 moves the state to the camera step with the default camera sub-step, records the
 * option and marks its source as the gallery. Any other code logs the selection as an analytics
 * event.
 */
package app.kyc.document

import android.os.Bundle
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAdditionalType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType

internal class KycDocumentOptionHandler(
    private val presenter: KycDocumentPresenter,
    private val option: String,
    private val action: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (action) {
        0 -> {
            val c_ = p1 as KycDocumentState
            c_.copy(
                stepType = KycDocumentStepType.CAMERA,
                cameraStep = presenter.mapper.getDefaultCameraStep(c_.selectionType),
                additionalOption = option,
                additionalType = KycDocumentAdditionalType.GALLERY,
            )
        }

        else -> {
            val bundle = p1 as Bundle
            val logger = presenter.analyticsEventLogger
            presenter.saveStateToBundle(bundle)
            // The option is added after the presenter's state, so the event carries both.
            bundle.putString("AdditionalOption", option)
            logger.trackEvent(bundle, "VerifyIdentity_Doc_Selection_Continue")
            Unit
        }
    }
}
