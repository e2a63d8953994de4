/*
 * Sends results into the SearchViewModel by the integer type. Types 0 and 2 render content and app
 * bar states, and type 1 logs the entries success analytics event. Any other type logs the
 * continue event. obj must match the chosen branch, or the cast fails.
 */
package registration.kyc2

import android.os.Bundle
import kycmodels.AppBarValue
import kycmodels.ContentValue

class EntriesResultHandlerLambda(val viewModel: SearchViewModel, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> viewModel.render(
                Content(
                    uiState = obj as ContentValue,
                ),
            )
            1 -> viewModel.analytics.trackEvent(
                obj as Bundle,
                "RegistrationSecondStep_Entries_Success",
            )
            2 -> viewModel.render(
                AppBar(
                    uiState = obj as AppBarValue,
                ),
            )
            else -> viewModel.analytics.trackEvent(
                obj as Bundle,
                "RegistrationSecondStep_Entries_Continue",
            )
        }
    }
}
