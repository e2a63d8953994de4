/*
 * Completion actions for the upload chain, chosen by code: 0 is the doFinally step that updates
 * state however the upload ends, and any other value is the success path.
 */
package app.dispatch7

import io.reactivex.rxjava3.functions.Action
import android.os.Bundle
import app.version.dialog.DispatchingFunction
import app.snackbar3.SnackbarInfo

class IdentityVerificationRunnable(
    private val viewModel: IdentityVerificationPresenter,
    private val action: Int
) : Action {
    
    override fun run() {
        when (action) {
            0 -> {
                viewModel.stateHandler.updateState(DispatchingFunction(11))
            }
            else -> {
                // The local verification state is saved first, before the analytics events, the
                // snackbar and navigation.
                viewModel.userRepository.saveKycLocalVerificationState()
                viewModel.imagePath = null
                val analyticsManager = viewModel.analyticsManager
                analyticsManager.trackEvent(null, "VerifyIdentity_Submitted")
                val bundle = Bundle()
                // UserId, the account id, is added only when it exists; otherwise the success event
                // carries an empty bundle.
                viewModel.userSession?.accountId?.let { bundle.putString("UserId", it) }
                analyticsManager.trackEvent(bundle, "VerifyIdentity_Success")
                (viewModel.view as IdentityVerificationFragment).showSnackbar(
                    SnackbarInfo(
                        message = viewModel.resourcesProvider.localizationManager
                            .getSpannable("label_id_verification_upload_result_success")
                    )
                )
                // canNavigateNext is set before navigateBack so that hasBackNavigation already
                // returns false when the fragment leaves.
                viewModel.canNavigateNext = true
                (viewModel.view as IdentityVerificationFragment).navigateBack()
            }
        }
    }
}
