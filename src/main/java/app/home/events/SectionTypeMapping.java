/*
 * Builds an ordinal-indexed table for switch statements over SectionType, giving
 * RECENTLY_PLAYED_GAMES, PRISATIA, WINNERS, POPULAR_GAMES and TRENDING_GAMES the case numbers 1 to
 * 5; every other constant reads 0.
 */
package app.home.events;

import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType;

public abstract class SectionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SectionType.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, so that slot stays 0.
        try {
            mapping[SectionType.RECENTLY_PLAYED_GAMES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.PRISATIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.WINNERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.POPULAR_GAMES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.TRENDING_GAMES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
