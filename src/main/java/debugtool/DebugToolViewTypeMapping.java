/*
 * Maps SettingsDebugToolAdapter.ViewType ordinals to switch cases: ITEM_SWITCH gives 1, ITEM_TOKEN
 * gives 2, and any other view type stays 0.
 */
package debugtool;

import com.norrivia.menu.settings.debugtool.adapter.SettingsDebugToolAdapter;

public abstract class DebugToolViewTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SettingsDebugToolAdapter.ViewType.values().length];
        // Each assignment has its own try, so a missing constant leaves only its own slot at 0.
        try {
            mapping[SettingsDebugToolAdapter.ViewType.ITEM_SWITCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SettingsDebugToolAdapter.ViewType.ITEM_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
