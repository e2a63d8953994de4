/*
 * Value type pairing a shader brush with an alpha; equality and hash use both, and the unset size
 * is Size.Unspecified.
 */
package app.style

import androidx.compose.ui.graphics.ShaderBrush
import graphics.Size

public class BrushStyle internal constructor(
    override val brush: ShaderBrush,
    override val alpha: Float
) : BrushStyleBase {
    override val unsetSize: Long
        get() = Size.Unspecified
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // Unlike ==, compareTo treats NaN as equal to NaN and -0.0 as different from 0.0, which
        // keeps equality consistent with the hash.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return brush.hashCode() * 31 + alpha.hashCode()
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
