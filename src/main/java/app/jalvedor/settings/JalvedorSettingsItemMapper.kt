/*
 * Maps stored preferences plus screen state into a wrapper of row states, then flattens that
 * wrapper into the ordered adapter list for the screen. mapInput builds two switch rows and, only
 * when preferences hold predefined stakes, a stakes section. loadItems expects that wrapper as its
 * source and emits spacers, switches, a divider and the optional stakes rows. All labels come from
 * localize keys.
 */
package app.jalvedor.settings

import app.push.AdapterItem
import app.push.toAdapterItem
import app.settings.ui.SettingsCommonItemUiState
import app.theme3.ThemeResolver
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.models.MenuJalvedorPreferencesData
import com.norrivia.menu.settings.jalvedor.adapter.SettingsJalvedorAdapter.ViewType
import com.norrivia.menu.settings.jalvedor.models.SettingsJalvedorState
import com.norrivia.menu.settings.jalvedor.models.SettingsJalvedorSwitchType
import localization3.TextFormatter
import settings.jalvedor2.SettingsJalvedorPredefinedStakesUiState
import settings.jalvedor2.SettingsJalvedorUiStateWrapper

/**
 * Turns the settings state into adapter rows for the jalvedor settings screen.
 */
class JalvedorSettingsItemMapper(
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) : BaseListMapper(localizationManager, 0) {

    /**
     * The input is the stored preferences with the screen's stake selection; a switch row's data is
     * its switch type, which the row hands back when toggled.
     */
    override fun mapInput(mapperInputData: Any?): SettingsJalvedorUiStateWrapper {
        // The input must be a Pair of MenuJalvedorPreferencesData and SettingsJalvedorState in
        // that order; any other shape fails the casts.
        val (preferences, state) = mapperInputData as Pair<*, *>
        preferences as MenuJalvedorPreferencesData
        state as SettingsJalvedorState
        // The stake field shows the typed value if there is one, else the stake at the selected
        // index as an Int: stakes [5, 10, 25] with index 2 and no input give 25, while index 7
        // gives null through getOrNull.
        return SettingsJalvedorUiStateWrapper(
            autoAcceptOddsChangesUiState = SettingsCommonItemUiState(
                text = localize("label_jalvedor_auto_accept_odds_changes"),
                data = SettingsJalvedorSwitchType.AUTO_ACCEPT_ODDS_CHANGES,
                isSelected = preferences.autoAcceptOddsChanges,
            ),
            deleteAfterUiState = SettingsCommonItemUiState(
                text = localize("label_jalvedor_clear_after_purchase"),
                data = SettingsJalvedorSwitchType.CLEAR_AFTER_PURCHASE,
                isSelected = preferences.clearJalvedorAfterPurchase,
            ),
            predefinedStakesUiState = preferences.predefinedStakes?.let { stakes ->
                SettingsJalvedorPredefinedStakesUiState(
                    titleLabel = localize("label_jalvedor_predefined_stakes"),
                    descriptionLabel = localize("label_jalvedor_predefined_stakes_description"),
                    resetToDefaultLabel = null,
                    predefinedStakeLabels = stakes.map { it.toString() },
                    selectedStakeIndex = state.selectedStakeIndex,
                    inputHint = localize("label_jalvedor_predefined_stake_input_hint"),
                    selectedStakeValue = state.currentInputValue
                        ?: state.selectedStakeIndex?.let { stakes.getOrNull(it)?.toInt() },
                    currency = "",
                    errorMessage = null,
                )
            },
        )
    }

    override fun loadItems(
        source: Any?,
    ) = mutableListOf<AdapterItem<*>>().apply {
        // The source must be the wrapper that mapInput returns; a source of any other type fails
        // this cast.
        val uiState = source as SettingsJalvedorUiStateWrapper
        // Keys serve as item ids and prefix the spacer and divider ids, e.g.
        // auto_accept_odds_changes_top_space, keeping every id in this list distinct.
        val autoAcceptKey = "auto_accept_odds_changes"
        add(
            CommonAdapterItemType.SPACE_12.toAdapterItem(
                id = "${autoAcceptKey}_top_space",
            )
        )
        // Order matters: spacer, auto-accept switch, divider, delete-after switch, then the
        // optional stakes block.
        add(
            ViewType.SWITCH.toAdapterItem(
                data = uiState.autoAcceptOddsChanges,
                id = autoAcceptKey,
            )
        )
        add(
            CommonAdapterItemType.DIVIDER_NO_SPACING.toAdapterItem(
                id = "${autoAcceptKey}_and_delete_after_divider",
            )
        )
        val deleteAfterKey = "delete_after"
        add(
            ViewType.SWITCH.toAdapterItem(
                data = uiState.deleteAfter,
                id = deleteAfterKey,
            )
        )
        // Without predefined stakes the list ends at four items; with them, a spacer and the
        // stakes row bring it to six.
        uiState.predefinedStakes?.let { predefinedStakesViewContent ->
            add(
                CommonAdapterItemType.SPACE_12.toAdapterItem(
                    id = "predefined_stake_top_space",
                )
            )
            add(
                ViewType.PREDEFINED_STAKES.toAdapterItem(
                    data = predefinedStakesViewContent,
                    id = "predefined_stake",
                )
            )
        }
    }

}
