/*
 * Builds six ordinal-indexed int tables in one static block, one each for the lotto, splash,
 * casino, menu, settings and bonus user screen enums, and assigns them to fields
 * $EnumSwitchMapping$0 through $EnumSwitchMapping$5 in that order. A switch over one of these
 * enums reads its table at value.ordinal() and branches on the case number found there, counted
 * from 1; unlisted constants read 0. Numbering is separate for each table: LOGIN is 2 for lotto, 1
 * for splash, casino and bonus, and 3 for menu. A caller must therefore read the table that
 * matches its enum.
 */
package app.navigation;

import com.norrivia.activity.navigation.SplashUserScreenType;
import com.norrivia.casino.navigation.model.CasinoUserScreenType;
import com.norrivia.lotto.navigation.model.LottoUserScreenType;
import com.norrivia.menu.navigation.MenuUserScreenType;
import com.norrivia.menu.settings.navigation.SettingsUserScreenType;
import com.norrivia.user.navigation.BonusUserScreenType;

/** Ordinal lookup tables for switching over the user screen types. */
public abstract class UserScreenSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;

    static {
        // The array length is the enum's constant count, so every ordinal is a valid index, and
        // slots left unassigned keep Java's default 0.
        int[] lottoUserMapping = new int[LottoUserScreenType.values().length];
        try {
            // Each store has its own try, so a NoSuchFieldError for a constant missing at run time
            // drops only that one case while the table is still published.
            lottoUserMapping[LottoUserScreenType.ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lottoUserMapping[LottoUserScreenType.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lottoUserMapping[LottoUserScreenType.DEPOSIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = lottoUserMapping;
        int[] splashUserMapping = new int[SplashUserScreenType.values().length];
        try {
            splashUserMapping[SplashUserScreenType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            splashUserMapping[SplashUserScreenType.REGISTRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = splashUserMapping;
        // The casino table has five cases; for example, a WITHDRAW value looks up slot
        // WITHDRAW.ordinal() and finds 3.
        int[] casinoUserMapping = new int[CasinoUserScreenType.values().length];
        try {
            casinoUserMapping[CasinoUserScreenType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            casinoUserMapping[CasinoUserScreenType.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            casinoUserMapping[CasinoUserScreenType.WITHDRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            casinoUserMapping[CasinoUserScreenType.ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            casinoUserMapping[CasinoUserScreenType.NAPOLEON_LICENCE_DIALOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = casinoUserMapping;
        // The menu table puts ACCOUNT first at 1 and LOGIN at 3, unlike the casino table, where
        // LOGIN is 1.
        int[] menuUserMapping = new int[MenuUserScreenType.values().length];
        try {
            menuUserMapping[MenuUserScreenType.ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            menuUserMapping[MenuUserScreenType.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            menuUserMapping[MenuUserScreenType.LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            menuUserMapping[MenuUserScreenType.REGISTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            menuUserMapping[MenuUserScreenType.OBNETIA_MAP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = menuUserMapping;
        // The settings table maps five screens to 1 through 5 in the order listed, from
        // MARKETING_CONSENT to LICENSE_PREFERENCE.
        int[] settingsUserMapping = new int[SettingsUserScreenType.values().length];
        try {
            settingsUserMapping[SettingsUserScreenType.MARKETING_CONSENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingsUserMapping[SettingsUserScreenType.CHANGE_PHONE_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingsUserMapping[SettingsUserScreenType.CHANGE_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingsUserMapping[SettingsUserScreenType.RESPONSIBLE_GAMBLING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingsUserMapping[SettingsUserScreenType.LICENSE_PREFERENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = settingsUserMapping;
        // The bonus table, like the splash one, has just two cases: LOGIN 1 and DEPOSIT 2.
        int[] bonusUserMapping = new int[BonusUserScreenType.values().length];
        try {
            bonusUserMapping[BonusUserScreenType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bonusUserMapping[BonusUserScreenType.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$5 = bonusUserMapping;
    }
}
