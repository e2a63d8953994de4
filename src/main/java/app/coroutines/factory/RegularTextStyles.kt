package app.coroutines.factory

import androidx.compose.ui.text.y_2
import com.google.crypto.tink.shaded.protobuf.U_2
import dispatch6.LaunchOutcomeBase
import dispatch6.TextWeight
import app.ui4.ComposeUiUtils

/**
 * Holds fifteen regular styles, sizes 8 to 36, all built once in init; every field is a val, so
 * nothing swaps a style after construction.
 */
class RegularTextStyles : android.support.v4.media.session.a_2() {
    val fontSize36: y_2
    val fontSize24: y_2
    val fontSize20: y_2
    val fontSize19: y_2
    val fontSize18: y_2
    val fontSize17: y_2
    val fontSize16: y_2
    val fontSize15: y_2
    val fontSize14: y_2
    val fontSize13: y_2
    val fontSize12: y_2
    val fontSize11: y_2
    val fontSize10: y_2
    val fontSize9: y_2
    val fontSize8: y_2


    // Every size shares the same weight, style and font family; the last argument is the defaults mask.
    init {
        fontSize36 = y_2(0L, ComposeUiUtils.packIntToLong(36), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize24 = y_2(0L, ComposeUiUtils.packIntToLong(24), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize20 = y_2(0L, ComposeUiUtils.packIntToLong(20), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize19 = y_2(0L, ComposeUiUtils.packIntToLong(19), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize18 = y_2(0L, ComposeUiUtils.packIntToLong(18), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize17 = y_2(0L, ComposeUiUtils.packIntToLong(17), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize16 = y_2(0L, ComposeUiUtils.packIntToLong(16), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize15 = y_2(0L, ComposeUiUtils.packIntToLong(15), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize14 = y_2(0L, ComposeUiUtils.packIntToLong(14), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize13 = y_2(0L, ComposeUiUtils.packIntToLong(13), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize12 = y_2(0L, ComposeUiUtils.packIntToLong(12), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize11 = y_2(0L, ComposeUiUtils.packIntToLong(11), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize10 = y_2(0L, ComposeUiUtils.packIntToLong(10), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize9 = y_2(0L, ComposeUiUtils.packIntToLong(9), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
        fontSize8 = y_2(0L, ComposeUiUtils.packIntToLong(8), TextWeight.regular, LaunchOutcomeBase(0), AppTypography.regularFontFamily, 16777169)
    }

    /**
     * The base-class accessors cover eleven sizes, smallest first: A is 8, B is 9, and r through z
     * run 10, 11, 12, 13, 14, 16, 18, 20, 24. Sizes 15, 17, 19 and 36 have no accessor and can be
     * reached only through their properties.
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
     * Equal only to another RegularTextStyles whose fifteen styles all match; a bold or medium set
     * never compares equal, even with the same sizes, because of the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegularTextStyles) {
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
     * Folds the sizes from 36 down to 9 through U_2.c with 31 as the multiplier, then adds the
     * hash of size 8 last without scaling it. Keep the fields here a subset of those compared in
     * equals, so equal sets always hash alike.
     */
    override fun hashCode(): Int {
        val combined = U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(U_2.c(fontSize36.hashCode() * 31, 31, fontSize24),
            31, fontSize20), 31, fontSize19), 31, fontSize18), 31, fontSize17), 31, fontSize16), 31, fontSize15), 31, fontSize14),
            31, fontSize13), 31, fontSize12), 31, fontSize11), 31, fontSize10), 31, fontSize9)
        return fontSize8.hashCode() + combined
    }

    /**
     * The Regular prefix tells this set apart from the bold and medium sets, whose field labels
     * are the same.
     */
    override fun toString(): String {
        return "Regular(s36=$fontSize36, s24=$fontSize24, s20=$fontSize20, s19=$fontSize19, s18=$fontSize18, s17=$fontSize17, s16=" +
            "$fontSize16, s15=$fontSize15, s14=$fontSize14, s13=$fontSize13, s12=$fontSize12, s11=$fontSize11, s10=$fontSize10, s9=" +
            "$fontSize9, s8=$fontSize8)"
    }
}
