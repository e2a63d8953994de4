/*
 * Holds a composable app bar slot that by default draws nothing; toString uses its own label.
 */
package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

internal data class AppBarModifier(
  val appBar: @Composable (List<Any?>, Modifier) -> Unit = NoOpListAction,
) {
  override fun toString(): String = "NorriviaAppBarModifier(appBar=$appBar)"
}
