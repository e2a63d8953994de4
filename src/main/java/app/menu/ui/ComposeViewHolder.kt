package app.menu.ui

import app.callbacks2.ResultCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.settings.ui.SettingsCommonItemUiState
import core.list.BaseViewHolder
import provider.ThemeProvider
import theme.LocalAppColors

class ComposeViewHolder(
    private val composeView: ComposeView,
    private val actionListener: ResultCallback?,
) : BaseViewHolder(composeView) {
    /**
     * Each bind replaces the composition content; any other item type throws ClassCastException.
     * The row is a switch: its text (and subtext), on while selected; toggling it hands the row's
     * data to the action listener.
     */
    override fun bind(item: Any?) {
        val item = item as SettingsCommonItemUiState
        composeView.setContent {
            ThemeProvider.ThemeContent {
                val colors = LocalAppColors.current
                Column(
                    Modifier.fillMaxWidth().testTag("settings_switch")
                        .toggleable(value = item.isSelected) { actionListener?.onResult(item.data) }
                        .padding(16.dp),
                ) {
                    Text(item.text.toString(), color = colors.textPrimary)
                    item.subText?.let { Text(it.toString(), color = colors.textSecondary) }
                }
            }
        }
    }


}
