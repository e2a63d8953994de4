/*
 * Fills one ordinal-indexed int table for MainBottomNavigationItem during class initialization:
 * SPORT reads 1, GAMES reads 2 and any other item reads 0.
 */
package app.navigation;

import com.norrivia.games.ui.main.model.MainBottomNavigationItem;

/** Ordinal lookup table for switching over {@link MainBottomNavigationItem}. */
public abstract class MainBottomNavigationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each store sits in its own try, so a constant missing at run time leaves only its own
        // slot 0.
        int[] bottomNavigationMapping = new int[MainBottomNavigationItem.values().length];
        try {
            bottomNavigationMapping[MainBottomNavigationItem.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bottomNavigationMapping[MainBottomNavigationItem.GAMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = bottomNavigationMapping;
    }
}
