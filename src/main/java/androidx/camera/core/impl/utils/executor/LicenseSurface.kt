package androidx.camera.core.impl.utils.executor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.a_2
import androidx.compose.runtime.Composable
import app.remoteconfig.api.ReferenceInvoker
import androidx.compose.ui.Modifier
import app.jaltetia.LicenseAgreementViewModel as LicenseViewModel
import app.napoleon.license.LicenseAgreementUiState
import app.navigation4.TransitionEvent
import app.freetoplay.FreeToPlayLambda

/**
 * [PaddedSurface] as LicenseScreen calls it: the screen body hands its content untyped (the licence
 * agreement's state), its licence rows' toggle by name, and the licence row's content comes last, as a trailing lambda.
 */
@Composable
fun PaddedSurface(
    license: Any?,
    onViewLicensesClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLicenseChange: (Any?, Any?) -> Any? = { _, _ -> },
    onDeleteLicenseClick: @Composable () -> Unit,
) = PaddedSurface(license as LicenseAgreementUiState, onViewLicensesClick, onDeleteLicenseClick, onLicenseChange, modifier)

/** The licence rows' toggle: the licence's type and new value set on the screen's state (ReferenceInvoker 9). */
fun LicenseViewModel.licenseToggle(): (Any?, Any?) -> Any? = ReferenceInvoker(
    2, this, LicenseViewModel::class.java, "onLicenseCheckedChange",
    "onLicenseCheckedChange(Lcom/norrivia/user/data/jaltetia/domain/model/JalteTiaType;Z)V", 0, 9,
)

/** A lazy list item's scope as the licence agreement's fixed rows take it. */
fun LazyItemScope.asRowScope(): a_2 = object : a_2, LazyItemScope by this {}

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
