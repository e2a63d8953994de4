/*
 * Builds a table indexed by TopCardFormType ordinal: RIGHT gives 1, LEFT 2 and TIE 3, so RIGHT is
 * numbered before LEFT.
 */
package app.casino.history;

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.TopCardFormType;

// Maps enum ordinals to switch case indices.
public abstract class TopCardFormMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unassigned ordinals stay 0, and a missing constant is skipped through the caught
        // NoSuchFieldError.
        int[] iArr = new int[TopCardFormType.values().length];
        try {
            iArr[TopCardFormType.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TopCardFormType.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TopCardFormType.TIE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
