package app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.state.StateBlockUiState

/** The state block's icon, when it has one. */
@Composable
fun StateBlockIcon(uiState: StateBlockUiState) {
    val iconRes = uiState.iconRes ?: return
    Image(painterResource(iconRes), null)
}
