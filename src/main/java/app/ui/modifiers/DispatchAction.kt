package app.ui.modifiers

import androidx.compose.runtime.Composable
import app.ui.error.ErrorState

// Default screen contents that draw nothing.
internal object DispatchAction {

  /**
   * Serves as ErrorModifier's default errorScreen, so no error UI appears.
   */
  val plainAction: @Composable (ErrorState) -> Unit = {}

  /**
   * Serves as LoadingModifier's default loadingScreen, so nothing is drawn.
   */
  val itemClickAction: @Composable (Any?) -> Unit = {}
}
