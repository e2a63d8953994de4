/*
 * Builds a table indexed by QuaveRaTableType ordinal that gives nine table types case numbers 1 to
 * 9 in the order listed, from ROULETTE to BOOM_CITY.
 */
package app.casino.history;

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaTableType;

// Maps enum ordinals to switch case indices.
public abstract class QuaveRaTableMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The case number comes from position in this list, not from the ordinal: if BOOM_CITY
        // were declared first in the enum, slot 0 would still hold 9.
        int[] iArr = new int[QuaveRaTableType.values().length];
        // A NoSuchFieldError for an absent constant is caught, which leaves that slot 0 and lets
        // the remaining assignments run.
        try {
            iArr[QuaveRaTableType.ROULETTE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QuaveRaTableType.TOP_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QuaveRaTableType.MEGAWHEEL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QuaveRaTableType.ANDAR_BAHAR.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QuaveRaTableType.SIC_BO.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QuaveRaTableType.DRAGON_TIGER.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QuaveRaTableType.SWEET_BONANZA.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QuaveRaTableType.BACCARAT.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[QuaveRaTableType.BOOM_CITY.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
