/*
 * Builds an ordinal-indexed table for switch statements over SectionType, numbering BANNERS,
 * QUICK_LINKS, RECENTLY_PLAYED_GAMES, BINGO, PRISATIA, WINNERS, POPULAR_GAMES and TRENDING_GAMES 1
 * to 8 in that order, the same eight types that SectionItemsBuilder's switch names.
 */
package app.home.events;

import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType;

public abstract class SectionTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // values().length sizes the table, so any constant not listed here reads 0.
        int[] mapping = new int[SectionType.values().length];
        // Each assignment is guarded on its own, so a NoSuchFieldError for one missing constant
        // leaves only that slot at 0 and class initialisation still succeeds.
        try {
            mapping[SectionType.BANNERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.QUICK_LINKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.RECENTLY_PLAYED_GAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.BINGO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.PRISATIA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.WINNERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.POPULAR_GAMES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.TRENDING_GAMES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
