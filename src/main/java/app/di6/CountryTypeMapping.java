/*
 * Builds a table once, at class load, indexed by CountryType ordinal. ROMANIA through BULGARIA get
 * codes 1 to 7 in the order listed. Any other constant stays 0, which a switch on the table treats
 * as its default. Each entry has its own try, so a constant missing at run time raises
 * NoSuchFieldError only there and leaves that slot at 0.
 */
package app.di6;

import com.norrivia.core.model.CountryType;

public abstract class CountryTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[CountryType.values().length];
        try {
            is[CountryType.ROMANIA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CountryType.POLAND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CountryType.SERBIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CountryType.NAPOLEON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CountryType.NAPOLEON_DICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CountryType.DOTCOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Example: BULGARIA's ordinal slot is set to 7.
            is[CountryType.BULGARIA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = is;
    }
}
