/*
 * Builds a table indexed by AndarBaharWinnerType ordinal whose entries give case numbers: ANDAR's
 * slot holds 1 and BAHAR's holds 2.
 */
package app.casino.history;

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.AndarBaharWinnerType;

// Maps enum ordinals to switch case indices.
public abstract class AndarBaharWinnerMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AndarBaharWinnerType.values().length];
        // If a constant is absent at runtime, the NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            iArr[AndarBaharWinnerType.ANDAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AndarBaharWinnerType.BAHAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
