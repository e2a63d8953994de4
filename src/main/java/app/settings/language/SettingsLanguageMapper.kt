/*
 * Turns the supported languages and the selected language into settings rows, then into adapter
 * items. mapInput builds one row state per language, with its top and bottom position flags and
 * its selection. loadItems takes the resulting wrapper and lays out a leading space, the rows, and
 * dividers between them.
 */
package app.settings.language

import app.util3.languageLabel
import app.push.AdapterItem
import app.push.commonAdapterItem
import app.push.multiTypeItem
import app.settings.ui.SettingsCommonItemUiState
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.settings.language.adapter.SettingsLanguageSelectorAdapter
import localization3.TextFormatter
import settings.language.SettingsLanguageSelectorDataWrapper
import settings.language.SettingsLanguageSelectorUiStateWrapper

class SettingsLanguageMapper(
    localizationManager: TextFormatter,
    mode: Int
) :
    BaseListMapper(
        localizationManager,
        mode
    ) {

    /**
     * The cast throws for anything other than a SettingsLanguageSelectorDataWrapper.
     */
    override fun mapInput(mapperInputData: Any?): Any? {
        val input = mapperInputData as SettingsLanguageSelectorDataWrapper
        val languageSelectorItemList = input.supportedLanguageTypes.mapIndexed { index, languageType ->
            val title = languageType.languageLabel(localizationManager)
            val isFirst = index == 0
            // With one language, index 0 is both first and last, so the single row gets both top
            // and bottom set.
            val isLast = index == input.supportedLanguageTypes.lastIndex
            // Selection is decided by equality. If the selected type is not in the list, no row is
            // selected.
            val isSelected = input.selectedLanguageType == languageType
            SettingsCommonItemUiState(text = title, data = languageType, isSelected = isSelected, isTop = isFirst, isBottom = isLast)
        }

        return SettingsLanguageSelectorUiStateWrapper(languageSelectorItemList)
    }

    override fun loadItems(source: Any?): List<Any> {
        val uiState = source as SettingsLanguageSelectorUiStateWrapper
        val items: MutableList<AdapterItem<out Any>> = mutableListOf()
        items += commonAdapterItem(CommonAdapterItemType.SPACE_12)

        uiState.items.forEachIndexed { index, itemState ->
            items += multiTypeItem(
                layoutType = SettingsLanguageSelectorAdapter.ViewType.ITEM,
                viewState = itemState,
                uiModel = (itemState as SettingsCommonItemUiState).data
            )

            // Dividers go only between rows. Three languages give space, row, divider, row,
            // divider, row.
            if (index != uiState.items.lastIndex) {
                items += commonAdapterItem(CommonAdapterItemType.DIVIDER)
            }
        }

        return items
    }
}
