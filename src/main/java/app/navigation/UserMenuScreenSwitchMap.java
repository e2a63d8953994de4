/*
 * Builds one int table indexed by UserMenuScreenType ordinal when the class loads. SETTINGS, HELP
 * and LANGUAGE_CHOOSER map to cases 1, 2 and 3, and every other constant reads 0.
 */
package app.navigation;

import com.norrivia.user.navigation.UserMenuScreenType;

/** Ordinal lookup table for switching over {@link UserMenuScreenType}. */
public abstract class UserMenuScreenSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // A constant absent at run time throws NoSuchFieldError at its store; it is caught, so
        // only that slot stays 0.
        int[] userMenuMapping = new int[UserMenuScreenType.values().length];
        try {
            userMenuMapping[UserMenuScreenType.SETTINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userMenuMapping[UserMenuScreenType.HELP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userMenuMapping[UserMenuScreenType.LANGUAGE_CHOOSER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = userMenuMapping;
    }
}
