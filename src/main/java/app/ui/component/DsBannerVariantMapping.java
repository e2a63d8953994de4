/*
 * Builds a lookup table indexed by DsBannerVariantType ordinal, numbering nine variants 1 to 9 in
 * the listed order, with PRIMARY as 1 and TERTIARY as 6.
 */
package app.ui.component;

import com.norrivia.ds.component.banner.DsBannerVariantType;

/**
 * Ordinal lookup table for switches over DsBannerVariantType.
 */
public abstract class DsBannerVariantMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's current constant count, so a variant not listed here still has a
        // slot and reads 0.
        int[] mapping = new int[DsBannerVariantType.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError that skips only that slot and leaves the later numbers intact.
            mapping[DsBannerVariantType.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsBannerVariantType.PRIMARY_ALT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsBannerVariantType.SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsBannerVariantType.SECONDARY_ALT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsBannerVariantType.SECONDARY_ALT_2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsBannerVariantType.TERTIARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsBannerVariantType.TERTIARY_ALT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsBannerVariantType.NAPOLEON_PRIMARY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DsBannerVariantType.NAPOLEON_SECONDARY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
