/*
 * Groups background and content background color providers, a shape and a fill mode, each with a
 * default. As this is a data class, equality compares the provider lambdas by reference, so two
 * separately written but identical lambdas make the instances unequal.
 */
package app.ui.modifiers

import I0.E_2
import I0.J_2
import androidx.compose.ui.graphics.Color
import com.norrivia.common.compose.screens.NorriviaScaffoldFillMode

internal data class GraphicsModifier(
  val backgroundColorProvider: (Int, Boolean) -> Color =
    ColorProviders.background,
  val contentBackgroundColorProvider: (Int, Boolean) -> Color =
    ColorProviders.contentBackground,
  val shape: J_2 = E_2.a,
  val fillMode: NorriviaScaffoldFillMode = NorriviaScaffoldFillMode.FILL_MAX_SIZE,
) {
  override fun toString(): String =
    "NorriviaGraphicsModifier(backgroundColorProvider=$backgroundColorProvider, contentBackgroundColorProvider=$contentBackgroundColorProvider" +
      ", shape=$shape, fillMode=$fillMode)"
}
