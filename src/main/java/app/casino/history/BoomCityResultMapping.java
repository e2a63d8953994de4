/*
 * Builds a static table indexed by BoomCityResultType ordinal that gives the eight listed results
 * case numbers 1 through 8 in the order written here, TIMES_ONE first and POWER_UP last.
 */
package app.casino.history;

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BoomCityResultType;

// Maps enum ordinals to switch case indices.
public abstract class BoomCityResultMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Java zero-fills the array, so a constant not assigned below reads as 0, a value no
        // listed result uses.
        int[] iArr = new int[BoomCityResultType.values().length];
        // Each assignment sits in its own try, so a missing constant skips only its own slot and
        // the rest are still filled.
        try {
            iArr[BoomCityResultType.TIMES_ONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BoomCityResultType.TIMES_TWO.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BoomCityResultType.TIMES_FIVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BoomCityResultType.BLANK.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BoomCityResultType.LUCKY_DROP.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BoomCityResultType.DICE_BATTLE.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BoomCityResultType.BOOM_OR_BUST.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BoomCityResultType.POWER_UP.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
