package Eb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * A contract screen's surface: its background colour [a] (a composable taking the composer's two
 * arguments and giving an I0.r_2; by default the design system's background), the modifier of its
 * content [b], its shape [c] and whether content changes cross-fade [d].
 */
class i_2(
    @JvmField val a: Function2<Composer, Int, Any>,
    @JvmField val b: Modifier,
    @JvmField val c: Shape,
    @JvmField val d: Boolean,
) {
    /** The background colour [background] (when bit 0 of [defaults] is clear); every other part at its default. */
    constructor(background: Function2<Composer, Int, Any>?, defaults: Int) : this(
        if (defaults and 1 != 0 || background == null) defaultBackground() else background,
        Modifier,
        RectangleShape,
        true,
    )

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun defaultBackground(): Function2<Composer, Int, Any> {
            val color: @Composable () -> Any = { I0.r_2(rc.a_2.a.current.C0()) }
            return color as Function2<Composer, Int, Any>
        }
    }
}
