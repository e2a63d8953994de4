/*
 * Turns a SettingsInput into the settings screen state, then turns that state into flat adapter
 * rows. mapInput groups rows into sections. Which rows appear depends on whether the user is a
 * guest, has biometrics enabled or has a phone number, and on which features the config turns on.
 * loadItems then flattens those sections, adding a top spacer per section, a divider after each
 * switch row and a closing version row. The two run in that order, since loadItems only accepts
 * the SettingsUiState that mapInput returns.
 */
package app.menu.settings

import app.menu.settings.model.ActionUiState
import app.menu.settings.model.SettingsInput
import app.menu.settings.model.SettingsUiState
import app.push.toAdapterItem
import app.settings.ui.SettingsCommonItemUiState
import app.settings.ui.VersionUiState
import extensions.ifTrue
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.core.theme.ThemeChooserType
import com.norrivia.menu.settings.main.adapter.SettingsAdapter
import com.norrivia.menu.settings.navigation.SettingsScreenType
import localization3.TextFormatter

class SettingsUiStateMapper(formatter: TextFormatter, index: Int) : BaseListMapper(
    formatter,
    index
) {
    public override fun mapInput(mapperInputData: Any?): Any? {
        // Throws ClassCastException for any input that is not a SettingsInput.
        val input = mapperInputData as SettingsInput
        val user = input.user
        val config = input.config
        // listOfNotNull drops null entries, so conditional rows leave no gap. In the first section
        // the theme row's isSelected is true exactly when the biometric row is absent. The
        // statistics row's isLast is true only when no analytics row follows it.
        return SettingsUiState(
            items = listOfNotNull(
                listOfNotNull(
                    ifTrue(!user.isGuest && user.biometricMenuData.isEnabled) { biometricItem(input) },
                    ActionUiState(
                        type = SettingsScreenType.THEME_CHOOSER,
                        iconId = 2131232359,
                        text = "label_theme_settings_title".formatSpannable(),
                        description = when (input.theme) {
                            // Any theme outside these three gives a null key, and the safe call
                            // then leaves the description null.
                            ThemeChooserType.LIGHT -> "label_theme_settings_title.light"
                            ThemeChooserType.DARK -> "label_theme_settings_title.dark"
                            ThemeChooserType.SYSTEM -> "label_theme_settings_title.system"
                            else -> null
                        }?.formatSpannable(),
                        isSelected = user.isGuest || !user.biometricMenuData.isEnabled
                    ),
                    ifTrue(false) { screenItem(SettingsScreenType.LANGUAGE, "label_language_settings_title") },
                    ifTrue(false) { screenItem(SettingsScreenType.ODDS_FORMAT, "label_odds_format_settings_title") },
                    ifTrue(false) { screenItem(SettingsScreenType.NOTIFICATIONS, "label_notifications_settings_title") },
                    ifTrue(!user.isGuest) { screenItem(SettingsScreenType.ACCOUNT, "label_account_settings_title") },
                    ifTrue(false) { screenItem(SettingsScreenType.SOUNDS, "label_sounds_settings_title") },
                    ifTrue(false) { jalvedorItem(input) },
                    ifTrue(false) { screenItem(SettingsScreenType.PRIVACY, "label_privacy_settings_title") },
                    ActionUiState(
                        type = SettingsScreenType.STATISTICS,
                        iconId = 2131232531,
                        text = "label_usage_statistics_settings_title".formatSpannable(),
                        isLast = !config.hasStatistics
                    ),
                    ifTrue(config.hasStatistics) { analyticsItem(input) }
                ),
                listOfNotNull(
                    ifTrue(!user.isGuest && user.hasPhoneNumber) {
                        screenItem(SettingsScreenType.PHONE_NUMBER, "label_phone_number_settings_title")
                    },
                    ifTrue(!user.isGuest) {
                        screenItem(SettingsScreenType.CHANGE_PASSWORD, "label_change_password_settings_title")
                    },
                    ifTrue(!user.isGuest && config.hasPelteTro) {
                        // Guests get none of these three rows. The section list is then empty,
                        // takeIf turns it into null and the outer listOfNotNull drops the whole
                        // section, so a guest ends up with a single section.
                        screenItem(SettingsScreenType.RESPONSIBLE_GAMBLING, "label_responsible_gambling_settings_title")
                    }
                ).takeIf { it.isNotEmpty() },
                ifTrue(false) { listOf(screenItem(SettingsScreenType.ABOUT, "label_about_settings_title")) }
            ),
            version = VersionUiState(config.versionText)
        )
    }

    /**
     * Builds an icon-less navigation row whose text is the formatted title key.
     */
    private fun screenItem(type: SettingsScreenType, titleKey: String): ActionUiState =
        ActionUiState(type = type, iconId = null, text = titleKey.formatSpannable())

    /**
     * isSelected is biometricMenuData.isEnabled, which mapInput already requires to be
     * true, so it is always true here.
     */
    private fun biometricItem(input: SettingsInput): SettingsCommonItemUiState =
        SettingsCommonItemUiState(
            text = "label_biometric_settings_title".formatSpannable(),
            data = "biometric",
            isSelected = input.user.biometricMenuData.isEnabled
        )

    private fun jalvedorItem(input: SettingsInput): ActionUiState =
        ActionUiState(
            type = SettingsScreenType.JALVEDOR,
            iconId = null,
            text = "label_jalvedor_settings_title".formatSpannable(),
            isSelected = input.user.isGuest
        )

    /**
     * Called only when config.hasStatistics is true, so isLast is always true and this row closes
     * the first section.
     */
    private fun analyticsItem(input: SettingsInput): ActionUiState =
        ActionUiState(
            type = SettingsScreenType.ANALYTICS,
            iconId = null,
            text = "label_analytics_settings_title".formatSpannable(),
            isLast = input.config.hasStatistics
        )

    /**
     * Item ids come from the section index, the row type or the row text. For example, the second
     * section's spacer gets the id selection_1_top_space.
     */
    public override fun loadItems(source: Any?): List<Any> {
        // Throws ClassCastException unless given the SettingsUiState that mapInput builds.
        val uiState = source as SettingsUiState
        return buildList {
            uiState.items.forEachIndexed { index, section ->
                val str = "selection_" + index
                add(CommonAdapterItemType.SPACE_12.toAdapterItem(id = str + "_top_space"))
                for (obj in section) {
                    // Only the two row kinds that mapInput produces are handled; anything else in
                    // a section adds no item.
                    when (obj) {
                        is ActionUiState -> add(
                            SettingsAdapter.ViewType.ITEM.toAdapterItem(obj, obj.type)
                        )
                        is SettingsCommonItemUiState -> {
                            // A switch row is keyed by its text and is always followed by a
                            // divider whose id is divider_ plus that text.
                            add(
                                SettingsAdapter.ViewType.ITEM_SWITCH.toAdapterItem(obj, obj.text)
                            )
                            add(
                                CommonAdapterItemType.DIVIDER.toAdapterItem(id = "divider_" + obj.text)
                            )
                        }
                    }
                }
            }
            // Added once after every section, so the version row is always the last item, even
            // when items is empty.
            add(
                SettingsAdapter.ViewType.ITEM_VERSION.toAdapterItem(uiState.version, "version")
            )
        }
    }
}
