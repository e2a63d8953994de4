/*
 * Builds an array once, when the class loads, indexed by AvailableBonusType ordinal: SPORT maps to
 * 1, CASINO maps to 2, and every other constant maps to 0.
 */
package app.welmerix;

import com.norrivia.user.data.rest.model.AvailableBonusType;

public abstract class BonusTypeMapping {
    // Maps enum ordinals to switch case labels
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AvailableBonusType.values().length];
        try {
            mapping[AvailableBonusType.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // A constant missing at run time is skipped, and its slot stays 0.
        try {
            mapping[AvailableBonusType.CASINO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
