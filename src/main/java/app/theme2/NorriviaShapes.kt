/*
 * Holds the theme's rounded-corner shapes. A 6 dp radius is used for full, top, bottom, left and
 * right rounding, and a 4 dp radius for small full rounding. equals, hashCode and toString are
 * written out by hand in data-class style, so two instances that differ only in allRoundedSmall
 * compare equal.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

class NorriviaShapes {
    val allRounded: RoundedCornerShape = RoundedCornerShape(6.dp)

    val allRoundedSmall: RoundedCornerShape = RoundedCornerShape(4.dp)

    /**
     * The four-argument form takes topStart, topEnd, bottomEnd and bottomStart in that order, so
     * only the two top corners are rounded here.
     */
    val topRounded: RoundedCornerShape = RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp)

    val bottomRounded: RoundedCornerShape = RoundedCornerShape(0.dp, 0.dp, 6.dp, 6.dp)

    /**
     * Rounds topStart and bottomStart, so in a right-to-left layout these are the right-hand
     * corners.
     */
    val leftRounded: RoundedCornerShape = RoundedCornerShape(6.dp, 0.dp, 0.dp, 6.dp)

    val rightRounded: RoundedCornerShape = RoundedCornerShape(0.dp, 6.dp, 6.dp, 0.dp)

    // allRoundedSmall takes no part in equality and hashing
    override fun equals(other: Any?): Boolean {
        // Identity check first, so comparing an instance with itself skips the field comparisons.
        if (this === other) {
            return true
        }
        if (other !is NorriviaShapes) {
            return false
        }
        if (allRounded != other.allRounded) {
            return false
        }
        if (topRounded != other.topRounded) {
            return false
        }
        if (bottomRounded != other.bottomRounded) {
            return false
        }
        if (leftRounded != other.leftRounded) {
            return false
        }
        if (rightRounded != other.rightRounded) {
            return false
        }
        return true
    }

    /**
     * Combines the same five fields equals compares with a multiplier of 31, so equal instances
     * always hash equal.
     */
    override fun hashCode(): Int {
        var result = allRounded.hashCode()
        result = result * 31 + topRounded.hashCode()
        result = result * 31 + bottomRounded.hashCode()
        result = result * 31 + leftRounded.hashCode()
        result = result * 31 + rightRounded.hashCode()
        return result
    }

    /**
     * Lists all six shapes, including allRoundedSmall even though equality ignores it.
     */
    override fun toString(): String =
        "NorriviaShapes(allRounded=" + allRounded + ", allRoundedSmall=" + allRoundedSmall +
            ", topRounded=" + topRounded + ", bottomRounded=" + bottomRounded +
            ", leftRounded=" + leftRounded + ", rightRounded=" + rightRounded + ")"
}
