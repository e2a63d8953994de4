/*
 * Builds an array once, when the class loads, indexed by DsContentLoaderSize ordinal: EXTRA_SMALL,
 * SMALL, MEDIUM and LARGE map to 1 through 4, and any other constant maps to 0.
 */
package app.contentloader;

import com.norrivia.ds.component.contentloader.DsContentLoaderSize;

public abstract class ContentLoaderSizeMapping {
    // Maps enum ordinals to switch case labels
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DsContentLoaderSize.values().length];
        try {
            mapping[DsContentLoaderSize.EXTRA_SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each constant is guarded on its own, so one missing at run time leaves only its own slot
        // at 0.
        try {
            mapping[DsContentLoaderSize.SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsContentLoaderSize.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsContentLoaderSize.LARGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
