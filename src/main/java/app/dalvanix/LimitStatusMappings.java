/*
 * Builds a lookup table from limit status ordinals to small case numbers, ACTIVE to 1 and PENDING
 * to 2, with every other status left at 0.
 */
package app.dalvanix;

import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType;

public abstract class LimitStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] statusMapping = new int[LimitStatusViewModelType.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            statusMapping[LimitStatusViewModelType.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[LimitStatusViewModelType.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
    }
}
