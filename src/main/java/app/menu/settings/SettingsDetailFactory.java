/*
 * Creates one settings row each time invoke is called, picked by the index fixed at construction.
 * Index 0 gives the league display action, 1 the biometric login item and any other value the
 * language action. Labels come from the mapper's formatSpannable, and rows are built fresh on each
 * call rather than cached.
 */
package app.menu.settings;

import app.menu.settings.model.ActionUiState;
import app.settings.items.SettingsInput;
import app.settings.ui.SettingsCommonItemUiState;
import app.util3.AppUtils;

import com.norrivia.menu.settings.navigation.SettingsScreenType;

import kotlin.jvm.functions.Function0;

/**
 * Builds the settings row selected by {@code index} from the current settings input.
 */
public final class SettingsDetailFactory implements Function0<Object> {
    public final int index;
    public final SettingsUiStateMapper strings;
    public final SettingsInput settings;

    public SettingsDetailFactory(SettingsUiStateMapper settingsUiStateMapper, SettingsInput settingsInput, int i) {
        this.index = i;
        this.strings = settingsUiStateMapper;
        this.settings = settingsInput;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ActionUiState(SettingsScreenType.LEAGUE_DISPLAY, Integer.valueOf(2131232503), this.strings.formatSpannable("label_settings_league_display"), null, false, false);
            case 1:
                // The biometrics flag is read twice from the input, negated for the fourth
                // argument and unchanged for the fifth, so the two are opposites.
                return new SettingsCommonItemUiState(Integer.valueOf(2131231711), this.strings.formatSpannable("wallet.account.login_with_biometrics"), null, Boolean.valueOf(!this.settings.state.biometrics.enabled), this.settings.state.biometrics.enabled, true, false);
            default:
                // Only this row has a secondary text: the current language's label, resolved
                // through the mapper's localization manager.
                return new ActionUiState(SettingsScreenType.LANGUAGE, Integer.valueOf(2131232567), this.strings.formatSpannable("label_settings_language"), AppUtils.languageLabel(this.settings.language, this.strings.getLocalizationManager()), false, true);
        }
    }
}
