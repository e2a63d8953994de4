/*
 * Holds a composable error screen that by default draws nothing; toString uses its own label.
 */
package app.ui.modifiers

import androidx.compose.runtime.Composable
import app.ui.error.ErrorState

internal data class ErrorModifier(
  val errorScreen: @Composable (ErrorState) -> Unit = DispatchAction.plainAction,
) {
  override fun toString(): String = "NorriviaErrorModifier(errorScreen=$errorScreen)"
}
