/*
 * Builds two int tables, indexed by enum ordinal, that turn LimitTimeViewModelType and
 * LimitViewModelType constants into small case numbers starting at 1, so a switch can branch on a
 * plain int. Both tables are filled once, when the class loads, and are then shared by every
 * reader.
 */
package app.peltetro.limits;

import com.norrivia.user.feature.peltetro.limitlist.models.LimitTimeViewModelType;
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType;

public abstract class LimitEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values().length so every ordinal has a slot; constants not listed below keep 0,
        // which matches no case number. For example, if MONTH had ordinal 2, timeMapping[2] would
        // become 3.
        int[] timeMapping = new int[LimitTimeViewModelType.values().length];
        // Each assignment sits in its own try, so a constant absent from the loaded enum raises
        // NoSuchFieldError for that entry alone and the others are still filled.
        try {
            timeMapping[LimitTimeViewModelType.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timeMapping[LimitTimeViewModelType.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timeMapping[LimitTimeViewModelType.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = timeMapping;
        int[] typeMapping = new int[LimitViewModelType.values().length];
        try {
            typeMapping[LimitViewModelType.SESSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[LimitViewModelType.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[LimitViewModelType.LOSS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[LimitViewModelType.WAGERING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = typeMapping;
    }
}
