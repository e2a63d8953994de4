/*
 * Text motion setting made of a linearity number and a subpixel positioning flag, compared by
 * value. The companion's Static and Animated are the named instances, and every other combination
 * prints Invalid.
 */
package app.style

public class TextMotion internal constructor(
    private val linearity: Int,
    private val subpixelTextPositioning: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (linearity != other.linearity) return false
        return subpixelTextPositioning == other.subpixelTextPositioning
    }

    override fun hashCode(): Int {
        var result = linearity
        result = 31 * result + subpixelTextPositioning.hashCode()
        return result
    }

    override fun toString(): String {
        // when compares with equals, so a separately built TextMotion(2, false) still prints
        // TextMotion.Static.
        return when (this) {
            Static -> {
                "TextMotion.Static"
            }
            Animated -> {
                "TextMotion.Animated"
            }
            else -> {
                "Invalid"
            }
        }
    }

    public companion object {
        public val Static: TextMotion = TextMotion(2, false)

        public val Animated: TextMotion = TextMotion(1, true)
    }
}
