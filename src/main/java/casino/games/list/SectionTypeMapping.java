/*
 * Builds a table indexed by SectionType ordinal that numbers eleven section types 1 to 11 in the
 * order listed, from ALL_GAMES to POPULAR_GAMES.
 */
package casino.games.list;

import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType;

// Maps enum ordinals to switch case indices.
public abstract class SectionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Zero-filled on creation, so any SectionType not listed below, or one whose lookup
        // throws, reads 0.
        int[] iArr = new int[SectionType.values().length];
        // Order here fixes the numbers: RECENTLY_PLAYED_GAMES gets 3 because it is the third
        // entry, whatever its ordinal is.
        try {
            iArr[SectionType.ALL_GAMES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.FIXED_SET_GAMES.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.RECENTLY_PLAYED_GAMES.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.BINGO.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.PRISATIA.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.BANNERS.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.QUICK_LINKS.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.TEST_GAMES.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.WINNERS.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.TRENDING_GAMES.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionType.POPULAR_GAMES.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        // The static field is set once, after all eleven slots have been tried.
        $EnumSwitchMapping$0 = iArr;
    }
}
