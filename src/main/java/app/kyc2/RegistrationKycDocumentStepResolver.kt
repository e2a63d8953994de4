/*
 * Adapts the KYC document flow to registration. The selfie step is removed, and a document type
 * passed in the registration args skips selection by opening the camera for an ID card or a
 * passport. Without that type, the base rule picks the starting selection.
 */
package app.kyc2

import app.consent.UserManager
import localization3.TextFormatter
import app.theme3.ThemeResolver
import app.user.session.UserSession
import com.norrivia.user.data.model.DocumentType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType

class RegistrationKycDocumentStepResolver(
    userManager: UserManager,
    localizationManager: TextFormatter,
    resProvider: ThemeResolver,
) : KycDocumentStepResolver(userManager, localizationManager, resProvider) {

    /**
     * Read by the base getCameraSteps, so an ID card takes FIRST, SECOND and a passport only
     * FIRST.
     */
    override val isAdditionalStepEnabled: Boolean = false

    override fun applyUserState(
        state: KycDocumentState,
        user: UserSession,
        argsData: KycDocumentArgsData,
    ): KycDocumentState {
        // Any type other than ID_CARD maps to PASSPORT. A missing validateRegistrationData or
        // documentType falls back to the base rule, which stays in the current step.
        return argsData.validateRegistrationData?.documentType?.let { documentType ->
            state.copy(
                isUserLoaded = true,
                stepType = KycDocumentStepType.CAMERA,
                selectionType = if (documentType == DocumentType.ID_CARD) {
                    KycDocumentSelectionType.ID_CARD
                } else {
                    KycDocumentSelectionType.PASSPORT
                },
            )
        } ?: super.applyUserState(state, user, argsData)
    }
}
