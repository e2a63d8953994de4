/*
 * Wraps the design-system button so that its taps follow the enabled and loading flags of the
 * ButtonUiState, while the style types pass straight through with their defaults.
 */
package app.ds

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ButtonUiState
import com.norrivia.ds.component.button.DsButtonBackgroundType
import com.norrivia.ds.component.button.DsButtonSizeType
import com.norrivia.ds.component.button.DsButtonVariantType
import com.norrivia.ds.component.button.NorriviaButton

/**
 * The design-system button drawn from its [uiState]; [onClick] runs on a tap while it is enabled
 * and not loading.
 */
@Composable
fun DsButton(
    uiState: ButtonUiState,
    modifier: Modifier = Modifier,
    backgroundType: DsButtonBackgroundType = DsButtonBackgroundType.COLOR,
    variantType: DsButtonVariantType = DsButtonVariantType.PRIMARY,
    sizeType: DsButtonSizeType = DsButtonSizeType.LARGE,
    onClick: () -> Unit,
) {
    // clickable is chained after the caller's modifier rather than replacing it, so the caller's
    // modifiers still reach NorriviaButton, and any padding they add lies outside the tappable
    // area.
    NorriviaButton(
        uiState = uiState,
        backgroundType = backgroundType,
        variantType = variantType,
        sizeType = sizeType,
        modifier = modifier.clickable(enabled = uiState.isEnabled && !uiState.isLoading, onClick = onClick),
    )
}
