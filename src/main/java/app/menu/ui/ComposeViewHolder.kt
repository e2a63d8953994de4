package app.menu.ui

import app.callbacks2.ResultCallback
import androidx.compose.ui.platform.ComposeView
import app.settings.ui.SettingsCommonItemUiState
import core.list.BaseViewHolder
import provider.ThemeProvider

class ComposeViewHolder(
    private val composeView: ComposeView,
    private val actionListener: ResultCallback?,
) : BaseViewHolder(composeView) {
    /**
     * Each bind replaces the composition content; any other item type throws ClassCastException.
     */
    override fun bind(item: Any?) {
        val item = item as SettingsCommonItemUiState
        composeView.setContent {
            ThemeProvider.ThemeContent {
            }
        }
    }


}
