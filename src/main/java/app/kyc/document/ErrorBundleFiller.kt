/*
 * Builds and logs an analytics error event for the KYC document screen. The bundle passed in
 * receives the presenter's saved state and the error's message under "ErrorMessage". It is then
 * tracked as "RegistrationSecondStep_Errors" when the action is 0, or as
 * "VerifyIdentity_Submitted_Errors" for any other action.
 */
package app.kyc.document

import android.os.Bundle
import user.model.mapping.getErrorMessage

internal class ErrorBundleFiller(
    private val presenter: KycDocumentPresenter,
    private val error: Throwable?,
    private val action: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (action) {
        0 -> {
            val store = presenter
            val firebaseAnalyticsEventLogger = store.analyticsEventLogger
            val cause = error
            val bundle = p1 as Bundle
            store.saveStateToBundle(bundle)
            // The error must be non-null here; a null error throws at the non-null assertion
            // before anything is tracked.
            bundle.putString("ErrorMessage", cause!!.getErrorMessage())
            firebaseAnalyticsEventLogger.trackEvent(bundle, "RegistrationSecondStep_Errors")
            Unit
        }

        else -> {
            val store = presenter
            val firebaseAnalyticsEventLogger2 = store.analyticsEventLogger
            val cause2 = error
            val bundle2 = p1 as Bundle
            store.saveStateToBundle(bundle2)
            bundle2.putString("ErrorMessage", cause2!!.getErrorMessage())
            firebaseAnalyticsEventLogger2.trackEvent(bundle2, "VerifyIdentity_Submitted_Errors")
            Unit
        }
    }
}
