/*
 * Builds a table indexed by BaccaratWinnerType ordinal: PLAYER maps to 1, BANKER to 2, TIE to 3,
 * and any other constant keeps the default 0.
 */
package app.casino.history;

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BaccaratWinnerType;

// Maps enum ordinals to switch case indices.
public abstract class BaccaratWinnerMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values().length, so every ordinal of the enum is a valid index.
        int[] iArr = new int[BaccaratWinnerType.values().length];
        try {
            iArr[BaccaratWinnerType.PLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BaccaratWinnerType.BANKER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BaccaratWinnerType.TIE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
