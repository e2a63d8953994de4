/*
 * Maps SectionType ordinals to switch case numbers: RECENTLY_PLAYED_GAMES to 1 and PRISATIA to 2.
 * Every other constant stays 0, the default branch.
 */
package app.casino.feature;

import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType;

// Ordinal lookup table for switches over SectionType
public abstract class SectionTypeOrdinals {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] sectionTypes = new int[SectionType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so only that slot
        // stays 0.
        try {
            sectionTypes[SectionType.RECENTLY_PLAYED_GAMES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sectionTypes[SectionType.PRISATIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = sectionTypes;
    }
}
