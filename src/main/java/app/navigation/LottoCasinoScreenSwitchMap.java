/*
 * Builds one int table indexed by LottoCasinoScreenType ordinal when the class loads; only SEARCH
 * holds a case number (1), and every other constant reads 0, meaning no case.
 */
package app.navigation;

import com.norrivia.lotto.navigation.model.LottoCasinoScreenType;

/** Ordinal lookup table for switching over {@link LottoCasinoScreenType}. */
public abstract class LottoCasinoScreenSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] lottoCasinoMapping = new int[LottoCasinoScreenType.values().length];
        try {
            lottoCasinoMapping[LottoCasinoScreenType.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = lottoCasinoMapping;
    }
}
