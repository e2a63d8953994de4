package app.menu.ui

import action.ResultContentListener
import androidx.compose.ui.platform.ComposeView
import app.settings.ui.SettingsCommonItemUiState
import core.list.BaseViewHolder

class ComposeViewHolder(
    private val composeView: ComposeView,
    private val actionListener: ResultContentListener,
) : BaseViewHolder<Any>(composeView) {
    /**
     * Each bind replaces the composition content; any other item type throws ClassCastException.
     */
    override fun bind(item: Any) {
        val item = item as SettingsCommonItemUiState
        composeView.setContent {
            AppTheme {
            }
        }
    }


}
