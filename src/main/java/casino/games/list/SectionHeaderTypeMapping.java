/*
 * Builds a table indexed by SectionHeaderType ordinal that numbers only RECENTLY_PLAYED_GAMES (1)
 * and ALL_GAMES (2); every other header type reads 0.
 */
package casino.games.list;

import com.norrivia.casino.feature.common.list.model.SectionHeaderType;

// Maps enum ordinals to switch case indices.
public abstract class SectionHeaderTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SectionHeaderType.values().length];
        try {
            iArr[SectionHeaderType.RECENTLY_PLAYED_GAMES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SectionHeaderType.ALL_GAMES.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // Assigned after both tries, whether or not either constant was found.
        $EnumSwitchMapping$0 = iArr;
    }
}
