/*
 * Builds a table indexed by DragonTigerWinnerType ordinal: DRAGON gives 1, TIGER 2, TIE 3, and
 * unassigned ordinals stay 0.
 */
package app.casino.history;

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.DragonTigerWinnerType;

// Maps enum ordinals to switch case indices.
public abstract class DragonTigerWinnerMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DragonTigerWinnerType.values().length];
        try {
            iArr[DragonTigerWinnerType.DRAGON.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DragonTigerWinnerType.TIGER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DragonTigerWinnerType.TIE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // Set only after all three slots have been tried, so code reading it after class
        // initialization sees the complete table.
        $EnumSwitchMapping$0 = iArr;
    }
}
