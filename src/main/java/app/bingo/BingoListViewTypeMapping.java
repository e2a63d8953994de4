/*
 * Builds an array once, when the class loads, indexed by BingoListAdapter.ViewType ordinal, where
 * BINGO_GAME maps to 1 and every other constant maps to 0.
 */
package app.bingo;

import com.norrivia.casino.feature.bingo.list.adapter.BingoListAdapter;

public abstract class BingoListViewTypeMapping {
    // Maps enum ordinals to switch case labels
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BingoListAdapter.ViewType.values().length];
        try {
            // If BINGO_GAME is absent at run time, the NoSuchFieldError is swallowed and its slot
            // stays 0.
            mapping[BingoListAdapter.ViewType.BINGO_GAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
