package androidx.camera.core.impl.utils.executor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.jaltetia.LicenseAgreementViewModel as LicenseViewModel
import app.napoleon.license.LicenseAgreementUiState
import app.navigation4.TransitionEvent
import app.freetoplay.FreeToPlayLambda

/**
 * [PaddedSurface] as LicenseScreen calls it: the screen body hands its content untyped (the licence
 * agreement's state), and the licence row's content comes last, as a trailing lambda.
 */
@Composable
fun PaddedSurface(
    license: Any?,
    onViewLicensesClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDeleteLicenseClick: @Composable () -> Unit,
) = PaddedSurface(license as LicenseAgreementUiState, onViewLicensesClick, onDeleteLicenseClick, modifier)

/**
 * The licence agreement's view-licences tap (LicenseScreen): the licences as the screen holds them
 * are sent to the server (FreeToPlayLambda 16, the state step that hands them to the update use
 * case), then the screen asks to be replaced, which LicenseAgreementScreen acts on (REPLACE is the
 * one event it handles) and then clears.
 */
fun LicenseViewModel.navigateToNextLicense() {
    updateState(FreeToPlayLambda(16, this))
    selectedLicense.value = TransitionEvent.REPLACE
}
