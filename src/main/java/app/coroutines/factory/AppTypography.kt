/*
 * Groups three weight-specific style sets (regular, medium and bold) into one value object. Each
 * instance builds its own three set objects at construction. The font families those sets point to
 * are created once in the companion and shared by every instance.
 */
package app.coroutines.factory

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

class AppTypography {

    // Font families built from bundled font resources.
    companion object {
        val regularFontFamily = FontFamily(listOf(Font(2131296258)))
        val mediumFontFamily = FontFamily(listOf(Font(2131296259)))
        val boldFontFamily = FontFamily(listOf(Font(2131296257)))
    }

    val regular: android.support.v4.media.session.a_2
    val medium: android.support.v4.media.session.a_2
    val bold: android.support.v4.media.session.a_2

    init {
        regular = RegularTextStyles()
        medium = MediumTextStyles()
        bold = BoldTextStyles()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppTypography) {
            return false
        }
        if (regular != other.regular) return false
        if (medium != other.medium) return false
        if (bold != other.bold) return false
        return true
    }

    /**
     * The hash combines the three sets with a multiplier of 31. With hashes 1, 2 and 3, the result
     * goes 31, then (2+31)*31=1023, then 3+1023=1026. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = regular.hashCode() * 31
        result = (medium.hashCode() + result) * 31
        return bold.hashCode() + result
    }

    override fun toString(): String {
        return "AppTypography(regular=$regular, medium=$medium, bold=$bold)"
    }
}
