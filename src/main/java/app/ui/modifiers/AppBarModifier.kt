package app.ui.modifiers

import C0.l_2
import androidx.compose.runtime.Composable

/**
 * Holds the app bar slot; the default NoOpListAction draws nothing.
 */
internal data class AppBarModifier(
  val appBar: @Composable (List<Any?>, l_2) -> Unit = NoOpListAction,
) {
  /**
   * The printed name differs from the class name; keep it stable for anything matching this text.
   */
  override fun toString(): String = "NorriviaAppBarModifier(appBar=$appBar)"
}
