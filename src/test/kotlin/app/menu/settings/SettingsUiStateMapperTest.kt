/*
 * Checks how SettingsUiStateMapper flattens a signed-in user's settings into adapter rows. The
 * test builds a SettingsInput from the user, the dark theme, the first language and a config with
 * a version text. It then maps the input and compares the row ids in order. Because
 * KeyEchoTextFormatter is used, every expected text below is a raw key. Three rows' data are
 * checked: the theme description, the last flag of STATISTICS and the version label.
 */
package app.menu.settings

import app.menu.settings.model.ActionUiState
import app.menu.settings.model.SettingsInput
import app.menu4.MenuUser
import app.settings.SettingsConfig
import app.settings.ui.VersionUiState
import biometric.BiometricMenuData
import com.norrivia.core.language.LanguageType
import com.norrivia.core.theme.ThemeChooserType
import core.list.AdapterItemWrapper
import localization3.KeyEchoTextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsUiStateMapperTest {

    @Test
    fun signedInUserGetsBiometricThemeAccountAndSecurityRowsThenTheVersion() {
        val input = SettingsInput(
            MenuUser(isGuest = false, biometricMenuData = BiometricMenuData(true), hasPhoneNumber = true, canGiveLicensePreference = false),
            ThemeChooserType.DARK,
            LanguageType.values().first(),
            SettingsConfig(hasLanguageChange = false, hasPelteTro = true, versionText = "v 1.2", languageItems = emptyList(), defaultPredefinedStakes = emptyList()),
        )

        // Each item is cast to AdapterItemWrapper, so a row of any other type fails the test with
        // a ClassCastException before any assertion runs.
        val items = SettingsUiStateMapper(KeyEchoTextFormatter(), 0).toListUiState(input).items.map { it as AdapterItemWrapper }

        assertEquals(
            listOf("selection_0_top_space", "label_biometric_settings_title", "divider_label_biometric_settings_title",
                "THEME_CHOOSER", "ACCOUNT", "STATISTICS", "selection_1_top_space", "PHONE_NUMBER", "CHANGE_PASSWORD",
                "RESPONSIBLE_GAMBLING", "version"),
            items.map { it.id.toString() },
        )
        // Index 3 is THEME_CHOOSER in the id list above, so its data must be an ActionUiState.
        val theme = items[3].data as ActionUiState
        // The description is the theme title key with a ".dark" suffix, matching
        // ThemeChooserType.DARK in the input.
        assertEquals("label_theme_settings_title.dark", theme.description.toString())
        // Index 5 is STATISTICS, the row just before selection_1_top_space, so it closes the first
        // section and carries isLast.
        assertTrue((items[5].data as ActionUiState).isLast)
        // The version label is SettingsConfig.versionText passed through as is.
        assertEquals("v 1.2", (items.last().data as VersionUiState).versionLabel.toString())
    }
}
