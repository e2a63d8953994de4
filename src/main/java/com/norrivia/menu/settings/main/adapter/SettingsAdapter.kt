package com.norrivia.menu.settings.main.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.menu.settings.SettingsRowHolder
import com.norrivia.core.navigation.ScreenType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import settingsitems.SettingsItemsProvider

/**
 * The main settings list: action rows, switch rows and the version row, as SettingsUiStateMapper
 * lists them. The settings scope builds it with its rows' provider (KoinDefinitions 22); an action
 * row's click opens its screen through [onActionClick], a switch row's through [onSwitchClick].
 */
class SettingsAdapter(val itemsProvider: SettingsItemsProvider) : BaseListAdapter(ViewType.values() as Array<core.list.ViewType>) {

    var onActionClick: ((ScreenType) -> Unit)? = null

    /** A switch row's click, with the row as it is shown. */
    var onSwitchClick: ((app.settings.ui.SettingsCommonItemUiState) -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: core.list.ViewType): BaseViewHolder =
        SettingsRowHolder(ComposeView(parent.context), this)

    enum class ViewType : core.list.ViewType {
        ITEM,
        ITEM_SWITCH,
        ITEM_VERSION,
    }
}
