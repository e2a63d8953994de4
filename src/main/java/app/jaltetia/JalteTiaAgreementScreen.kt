/*
 * Shows the license agreement UI as a fragment and reacts to one-shot events from its
 * LicenseAgreementViewModel. Each time renderContent composes, it reads the view model's
 * selectedLicense flow as state. A REPLACE event makes the activity handle a back press. Any
 * non-null event is then set back to null, so one emission is acted on once.
 */
package app.jaltetia

import androidx.camera.core.impl.utils.executor.LicenseScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.navigation4.TransitionEvent
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.update
import app.notifications.FragmentProvider
import app.banner.compose.ComposeFragment
import phoneverification.ViewModelProviderFactory

class LicenseAgreementScreen : ComposeFragment() {

    /**
     * Built on the first read of value and then reused. LazyThreadSafetyMode.NONE does no locking,
     * so that first read must come from a single thread.
     */
    val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
    ) { ViewModelProviderFactory(this, FragmentProvider(this, 12), 5).invoke() }

    override fun getScreenTitle(): String = "napoleon_license_agreement"

    @Composable
    override fun renderContent() {
        // collectAsState re-runs this composable whenever selectedLicense emits, which is how new
        // events get noticed.
        val selectedLicenseState = (viewModel.value as LicenseAgreementViewModel).selectedLicense.collectAsState()
        val activityBackHandler = requireActivity().onBackPressedDispatcher
        val selectedTransition = selectedLicenseState.value

        selectedTransition?.let {
            when (selectedTransition) {
                // Only REPLACE has an effect here, and it goes through the activity's back
                // dispatcher as if the user pressed back. Other events are only cleared.
                TransitionEvent.REPLACE -> activityBackHandler.onBackPressed()
                else -> Unit
            }

            // The pending event is consumed once handled.
            (viewModel.value as LicenseAgreementViewModel).selectedLicense.update { null }
        }

        LicenseScreen(viewModel.value as LicenseAgreementViewModel)
    }
}
