/*
 * Lookup from DsSnackbarResult ordinal to switch case: ACTION_PERFORMED maps to 1, and all other
 * results stay 0.
 */
package app.snackbar;

import com.norrivia.ds.component.snackbar.DsSnackbarResult;

public abstract class DsSnackbarResultMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DsSnackbarResult.values().length];
        try {
            // A missing constant is caught and leaves its slot at 0.
            mapping[DsSnackbarResult.ACTION_PERFORMED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
