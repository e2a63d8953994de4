/*
 * Builds a table indexed by SectionHeaderType ordinal that numbers five header types 1 to 5:
 * RECENTLY_PLAYED_GAMES, TEST_GAMES, ALL_GAMES, TRENDING_GAMES and POPULAR_GAMES.
 */
package casino.games.list;

import com.norrivia.casino.feature.common.list.model.SectionHeaderType;

// Maps enum ordinals to switch case indices.
public abstract class SectionHeaderListMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // This table and SectionHeaderTypeMapping index the same enum but number it differently:
        // ALL_GAMES gives 3 here and 2 there, so the two are not interchangeable.
        int[] iArr = new int[SectionHeaderType.values().length];
        try {
            iArr[SectionHeaderType.RECENTLY_PLAYED_GAMES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionHeaderType.TEST_GAMES.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionHeaderType.ALL_GAMES.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionHeaderType.TRENDING_GAMES.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionHeaderType.POPULAR_GAMES.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
