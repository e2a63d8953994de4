/*
 * Sets POLAND's ordinal slot to 1 and SERBIA's to 2 in an array sized to CountryType, leaving
 * every other slot 0.
 */
package app.country.mapping;

import com.norrivia.core.model.CountryType;

// Ordinal-to-case table for switches over the country type
public abstract class CountryTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] countryCases = new int[CountryType.values().length];
        try {
            // A constant missing at run time is skipped, and its slot stays 0.
            countryCases[CountryType.POLAND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            countryCases[CountryType.SERBIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = countryCases;
    }
}
