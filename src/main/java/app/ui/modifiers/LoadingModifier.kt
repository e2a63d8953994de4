/*
 * Holds loading screen settings: a show delay of 100, a hide delay of 0 and initial visibility by
 * default, plus a loading screen that draws nothing unless replaced. toString uses its own label.
 */
package app.ui.modifiers

import androidx.compose.runtime.Composable

data class LoadingModifier(
  val loadingScreenShowDelay: Long = 100L,
  val loadingScreenHideDelay: Long = 0L,
  val loadingScreenInitialVisibility: Boolean = true,
  val loadingScreen: @Composable (Any?) -> Unit = DispatchAction.itemClickAction,
) {
  override fun toString(): String =
    "NorriviaLoadingModifier(loadingScreenShowDelay=$loadingScreenShowDelay, loadingScreenHideDelay=$loadingScreenHideDelay" +
      ", loadingScreenInitialVisibility=$loadingScreenInitialVisibility, loadingScreen=$loadingScreen)"
}
