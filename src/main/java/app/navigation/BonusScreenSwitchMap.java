/*
 * Builds three int tables when the class is initialized, one for each bonus screen enum. Each
 * table is indexed by a constant's ordinal and holds a case number counted from 1. A switch over
 * one of these enums reads table[value.ordinal()] and branches on that number. Static
 * initialization fills every table before any such switch can read it, and slots for unlisted
 * constants stay 0.
 */
package app.navigation;

import com.norrivia.menu.navigation.MenuBonusScreenType;
import com.norrivia.user.navigation.model.UserBonusDialogScreenType;
import com.norrivia.user.navigation.model.UserBonusScreenType;

/** Ordinal lookup tables for switching over the bonus screen types. */
public abstract class BonusScreenSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Sized from values().length, so every ordinal, mapped or not, is a valid index; for
        // example PROMO_REWARDS reads 5.
        int[] userBonusMapping = new int[UserBonusScreenType.values().length];
        try {
            // Each store has its own try, so a constant missing at run time throws
            // NoSuchFieldError only there; it is swallowed, that slot stays 0 and the remaining
            // stores still run.
            userBonusMapping[UserBonusScreenType.MY_MESSAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userBonusMapping[UserBonusScreenType.BONUS_PAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userBonusMapping[UserBonusScreenType.BONUS_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            userBonusMapping[UserBonusScreenType.PROMOTIONS_AND_BONUSES_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            userBonusMapping[UserBonusScreenType.PROMO_REWARDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = userBonusMapping;
        // The dialog table maps only WELCOME_BONUS; any other dialog type reads 0.
        int[] userBonusDialogMapping = new int[UserBonusDialogScreenType.values().length];
        try {
            userBonusDialogMapping[UserBonusDialogScreenType.WELCOME_BONUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = userBonusDialogMapping;
        int[] menuBonusMapping = new int[MenuBonusScreenType.values().length];
        try {
            menuBonusMapping[MenuBonusScreenType.USER_INBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            menuBonusMapping[MenuBonusScreenType.BONUSES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            menuBonusMapping[MenuBonusScreenType.PROMO_REWARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = menuBonusMapping;
    }
}
