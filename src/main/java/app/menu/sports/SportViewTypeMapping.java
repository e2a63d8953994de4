/*
 * Maps SettingsNotificationsSportAdapter.ViewType ordinals to switch codes, once, at class load.
 * SPORT gets 1, and every other view type stays 0 and falls to the default branch.
 */
package app.menu.sports;

import com.norrivia.menu.settings.sports.adapter.SettingsNotificationsSportAdapter;

public abstract class SportViewTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[SettingsNotificationsSportAdapter.ViewType.values().length];
        try {
            is[SettingsNotificationsSportAdapter.ViewType.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = is;
    }
}
