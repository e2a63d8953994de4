package app.menu.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.menu.settings.model.ActionUiState
import app.settings.ui.SettingsCommonItemUiState
import app.settings.ui.VersionUiState
import com.norrivia.menu.settings.main.adapter.SettingsAdapter
import core.list.BaseViewHolder
import provider.ThemeProvider
import theme.LocalAppColors

/**
 * One row of the main settings list, drawn by what it binds: an action row (title and
 * description; a click opens its screen), a switch row (its title, marked when on; a click
 * flips it: the list's one switch row is biometric sign-in) or the version row.
 */
class SettingsRowHolder(
    private val composeView: ComposeView,
    private val adapter: SettingsAdapter,
) : BaseViewHolder(composeView) {

    override fun bind(data: Any?) {
        composeView.setContent {
            ThemeProvider.ThemeContent {
                val colors = LocalAppColors.current
                when (data) {
                    is ActionUiState -> Column(
                        Modifier.fillMaxWidth().testTag("settings_action")
                            .clickable { adapter.onActionClick?.invoke(data.type) }.padding(16.dp),
                    ) {
                        Text(data.text.toString(), color = colors.textPrimary)
                        data.description?.let { Text(it.toString(), color = colors.textSecondary) }
                    }
                    is SettingsCommonItemUiState -> Row(
                        Modifier.fillMaxWidth().testTag("settings_switch")
                            .clickable { adapter.onSwitchClick?.invoke(data) }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(data.text.toString(), color = if (data.isSelected) colors.textPrimary else colors.textSecondary)
                    }
                    is VersionUiState -> Text(data.versionLabel.toString(), Modifier.padding(16.dp), color = colors.textSecondary)
                }
            }
        }
    }
}
