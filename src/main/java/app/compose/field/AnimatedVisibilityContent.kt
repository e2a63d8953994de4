/*
 * Draws the animated-visibility content by passing two integers, a modifier built from
 * ModifierCompanion.INSTANCE and 8f, and the composer to TextHelper.show.
 */
package app.compose.field

import animation.VisibilityScope
import androidx.compose.runtime.Composer
import text.TextHelper
import ui.ModifierCompanion

object AnimatedVisibilityContent : Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibility: VisibilityScope, composer: Composer, changed: Int) {
        TextHelper.show(
            6,
            0,
            androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14),
            composer
        )
    }
}
