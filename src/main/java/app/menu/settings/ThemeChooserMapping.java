/*
 * Filled once at class load, the array maps the LIGHT, DARK and SYSTEM ordinals to labels 1, 2 and
 * 3, while any other constant keeps 0. A constant missing at run time is skipped through the
 * caught NoSuchFieldError.
 */
package app.menu.settings;

import com.norrivia.core.theme.ThemeChooserType;

/**
 * Maps {@link ThemeChooserType} ordinals to switch case labels.
 */
public abstract class ThemeChooserMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ThemeChooserType.values().length];
        try {
            mapping[ThemeChooserType.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeChooserType.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeChooserType.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
