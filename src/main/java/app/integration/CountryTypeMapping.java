/*
 * Builds a CountryType ordinal table in which the two listed constants map to 1 and 2, while any
 * other country type reads 0.
 */
package app.integration;

import com.norrivia.core.model.CountryType;

/**
 * Ordinal lookup table for switches over CountryType.
 */
public abstract class CountryTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal has an index.
        int[] mapping = new int[CountryType.values().length];
        try {
            mapping[CountryType.NAPOLEON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CountryType.NAPOLEON_DICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
