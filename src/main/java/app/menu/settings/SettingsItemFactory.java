/*
 * Builds one settings menu row per invoke call from the index fixed at construction, with every
 * label resolved through the mapper's formatSpannable. Rows point at destinations from three
 * screen type enums: the menu, the settings and the user settings screens. The result type is
 * Object because one case returns a list instead of a single ActionUiState, so callers must check
 * what they receive.
 */
package app.menu.settings;

import app.menu.settings.model.ActionUiState;

import com.norrivia.menu.navigation.MenuScreenType;
import com.norrivia.menu.settings.navigation.SettingsScreenType;
import com.norrivia.menu.settings.navigation.SettingsUserScreenType;

import kotlin.jvm.functions.Function0;

import lists.ListBuilder;

/**
 * Builds the settings row selected by {@code index}.
 */
public final class SettingsItemFactory implements Function0<Object> {
    /**
     * Selects the row. Indexes 0 to 8 have their own case; any other value, negative included,
     * gives the jalvedor row.
     */
    public final int index;
    public final SettingsUiStateMapper strings;

    public SettingsItemFactory(SettingsUiStateMapper settingsUiStateMapper, int i) {
        this.index = i;
        this.strings = settingsUiStateMapper;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ActionUiState(MenuScreenType.FAVORITES, Integer.valueOf(2131232504), this.strings.formatSpannable("account.settings.favourites"), null, false, false);
            case 1:
                // Shares its icon with case 5, but this row navigates through
                // SettingsScreenType.NOTIFICATIONS while case 5 uses MenuScreenType.NOTIFICATIONS.
                return new ActionUiState(SettingsScreenType.NOTIFICATIONS, Integer.valueOf(2131232519), this.strings.formatSpannable("label_settings_notifications"), null, false, false);
            case 2:
                // Cases 2 and 3 use the same icon resource and differ only in destination and
                // label.
                return new ActionUiState(SettingsUserScreenType.MARKETING_CONSENT, Integer.valueOf(2131231708), this.strings.formatSpannable("bonus_comms.settings.marketing_consent"), null, false, false);
            case 3:
                return new ActionUiState(SettingsUserScreenType.LICENSE_PREFERENCE, Integer.valueOf(2131231708), this.strings.formatSpannable("label_license_preferences_title"), null, false, false);
            case 4:
                // The first trailing flag is true here and in case 6 only; the second is true only
                // in cases 6 and 7.
                return new ActionUiState(SettingsUserScreenType.CHANGE_PHONE_NUMBER, Integer.valueOf(2131232356), this.strings.formatSpannable("label_change_mobile_phone_title"), null, true, false);
            case 5:
                return new ActionUiState(MenuScreenType.NOTIFICATIONS, Integer.valueOf(2131232519), this.strings.formatSpannable("account.settings.teams_leagues_notifications"), null, false, false);
            case 6:
                // The only case that returns a one-element list rather than a bare ActionUiState,
                // and the only one with both trailing flags set.
                return ListBuilder.listOf(new ActionUiState(SettingsScreenType.DEBUG_TOOLS, Integer.valueOf(2131231500), this.strings.formatSpannable("label_settings_debug"), null, true, true));
            case 7:
                return new ActionUiState(SettingsUserScreenType.RESPONSIBLE_GAMBLING, Integer.valueOf(2131231642), this.strings.formatSpannable("label_responsible_game_options_menu_title"), null, false, true);
            case 8:
                return new ActionUiState(SettingsUserScreenType.CHANGE_PASSWORD, Integer.valueOf(2131232515), this.strings.formatSpannable("label_change_password_title"), null, false, false);
            default:
                return new ActionUiState(SettingsScreenType.JALVEDOR, Integer.valueOf(2131231474), this.strings.formatSpannable("label_settings_jalvedor"), null, false, false);
        }
    }
}
