/*
 * Builds, once at class load, a table from BannerVariant ordinals to the numbers 1 to 9, used as
 * case labels when switching over banner variants.
 */
package app.banner.model;

import com.norrivia.banner.domain.model.BannerVariant;

public abstract class BannerVariantMapping {
    // Maps each banner variant ordinal to its branch index in a switch.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum's run-time constant count, and any slot left untouched
        // keeps 0, which no listed case uses. Each assignment has its own try, so a constant
        // absent at run time throws NoSuchFieldError, is skipped and leaves the other entries
        // intact; for example, without SECONDARY, PRIMARY still maps to 1 and TERTIARY to 6.
        int[] mapping = new int[BannerVariant.values().length];
        try {
            mapping[BannerVariant.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerVariant.PRIMARY_ALT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerVariant.SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerVariant.SECONDARY_ALT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerVariant.SECONDARY_ALT_2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerVariant.TERTIARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerVariant.TERTIARY_ALT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerVariant.NAPOLEON_PRIMARY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerVariant.NAPOLEON_SECONDARY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
