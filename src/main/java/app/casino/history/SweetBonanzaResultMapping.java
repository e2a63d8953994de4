/*
 * Builds a table indexed by SweetBonanzaResultType ordinal: ONE, TWO and FIVE get 1 to 3, then
 * CANDY_DROP, BUBBLE_SURPRISE, SWEET_SPINS and SUGAR_BOMB get 4 to 7.
 */
package app.casino.history;

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.SweetBonanzaResultType;

// Maps enum ordinals to switch case indices.
public abstract class SweetBonanzaResultMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Length equals the enum's constant count; any constant beyond the seven listed keeps 0.
        int[] iArr = new int[SweetBonanzaResultType.values().length];
        // Catching NoSuchFieldError per entry stops one missing constant from aborting class
        // initialization, and the other entries stay assigned.
        try {
            iArr[SweetBonanzaResultType.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SweetBonanzaResultType.TWO.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SweetBonanzaResultType.FIVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SweetBonanzaResultType.CANDY_DROP.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SweetBonanzaResultType.BUBBLE_SURPRISE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SweetBonanzaResultType.SWEET_SPINS.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SweetBonanzaResultType.SUGAR_BOMB.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
