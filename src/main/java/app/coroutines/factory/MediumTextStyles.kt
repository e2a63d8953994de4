/*
 * Defines the medium set of text styles: fifteen TextStyle values from 36 sp down to 8 sp. Each
 * one uses FontWeight.Medium and the medium family from the AppTypography companion. All fields
 * are filled once in the constructor, and the single-letter overrides pass chosen sizes out
 * through the base type. The equals, hashCode and toString methods handle the object as a value
 * made of those fifteen styles.
 */
package app.coroutines.factory

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.crypto.tink.shaded.protobuf.U_2

class MediumTextStyles : android.support.v4.media.session.a_2() {
    /**
     * These read-only fields get their values only in the init block below, largest size first,
     * and stay fixed for the life of the object.
     */
    val fontSize36: TextStyle
    val fontSize24: TextStyle
    val fontSize20: TextStyle
    val fontSize19: TextStyle
    val fontSize18: TextStyle
    val fontSize17: TextStyle
    val fontSize16: TextStyle
    val fontSize15: TextStyle
    val fontSize14: TextStyle
    val fontSize13: TextStyle
    val fontSize12: TextStyle
    val fontSize11: TextStyle
    val fontSize10: TextStyle
    val fontSize9: TextStyle
    val fontSize8: TextStyle


    // Every size shares the same weight, style and font family.
    init {
        // Sizes are in sp, so the text follows the user's system font-size preference.
        // FontStyle.Normal means no entry is italic.
        fontSize36 = TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize24 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize20 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize19 = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize18 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize17 = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize15 = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize13 = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize11 = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize10 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize9 = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
        fontSize8 = TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Medium, fontStyle = FontStyle.Normal, fontFamily = AppTypography.mediumFontFamily)
    }

    /**
     * Every override returns a style built in init, so no new object is made per call. A gives 8
     * sp, B gives 9 sp, and r through z give 10, 11, 12, 13, 14, 16, 18, 20 and 24 sp. The 15, 17,
     * 19 and 36 sp styles are only available through their properties.
     */
    override fun A() = fontSize8
    override fun B() = fontSize9
    override fun r() = fontSize10
    override fun s() = fontSize11
    override fun t() = fontSize12
    override fun u() = fontSize13
    override fun v() = fontSize14
    override fun w() = fontSize16
    override fun x() = fontSize18
    override fun y() = fontSize20
    override fun z() = fontSize24

    /**
     * Equality compares the styles field by field. Because every instance uses identical literal
     * sizes and the single shared medium family, two separately built instances are expected to be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is final, so only another MediumTextStyles passes this check. A bold or
        // regular set is never equal to it, even at matching sizes.
        if (other !is MediumTextStyles) {
            return false
        }
        if (fontSize36 != other.fontSize36) return false
        if (fontSize24 != other.fontSize24) return false
        if (fontSize20 != other.fontSize20) return false
        if (fontSize19 != other.fontSize19) return false
        if (fontSize18 != other.fontSize18) return false
        if (fontSize17 != other.fontSize17) return false
        if (fontSize16 != other.fontSize16) return false
        if (fontSize15 != other.fontSize15) return false
        if (fontSize14 != other.fontSize14) return false
        if (fontSize13 != other.fontSize13) return false
        if (fontSize12 != other.fontSize12) return false
        if (fontSize11 != other.fontSize11) return false
        if (fontSize10 != other.fontSize10) return false
        if (fontSize9 != other.fontSize9) return false
        if (fontSize8 != other.fontSize8) return false
        return true
    }

    /**
     * The hash is built from the same fifteen fields that equals checks. It starts from the hash
     * of fontSize36 times 31, and each nested U_2.c call passes 31 with the next style from
     * fontSize24 down to fontSize9. The hash of fontSize8 is then added without a multiplier.
     */
    override fun hashCode(): Int {
        val combined = U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(fontSize36.hashCode() * 31, 31, fontSize24),
            31, fontSize20), 31, fontSize19), 31, fontSize18), 31, fontSize17), 31, fontSize16), 31, fontSize15), 31, fontSize14),
            31, fontSize13), 31, fontSize12), 31, fontSize11), 31, fontSize10), 31, fontSize9)
        return fontSize8.hashCode() + combined
    }

    /**
     * Labels are abbreviated to s36 through s8, but each value is the complete string form of a
     * TextStyle, so the string is long.
     */
    override fun toString(): String {
        return "Medium(s36=$fontSize36, s24=$fontSize24, s20=$fontSize20, s19=$fontSize19, s18=$fontSize18, s17=$fontSize17, s16=" +
            "$fontSize16, s15=$fontSize15, s14=$fontSize14, s13=$fontSize13, s12=$fontSize12, s11=$fontSize11, s10=$fontSize10, s9=" +
            "$fontSize9, s8=$fontSize8)"
    }
}
