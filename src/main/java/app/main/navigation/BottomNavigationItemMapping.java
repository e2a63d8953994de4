/*
 * Translates each MainBottomNavigationItem ordinal into a case number from 1 to 7 in the listed
 * order, and the table is built once when the class initializes. Slots for items not listed stay
 * 0. Each assignment sits in its own try, so a constant missing from the enum at runtime only
 * leaves its slot at 0 instead of failing class initialization.
 */
package app.main.navigation;

import com.norrivia.games.ui.main.model.MainBottomNavigationItem;

public abstract class BottomNavigationItemMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[MainBottomNavigationItem.values().length];
        try {
            is[MainBottomNavigationItem.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MainBottomNavigationItem.GAMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MainBottomNavigationItem.DICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MainBottomNavigationItem.LIVE_CASINO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MainBottomNavigationItem.LOTTO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MainBottomNavigationItem.SPORT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[MainBottomNavigationItem.NAPOLEON_HUB.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
