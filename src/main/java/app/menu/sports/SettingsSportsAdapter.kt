/*
 * Registers every SettingsNotificationsSportAdapter.ViewType entry with the base list adapter and
 * builds a ComposeViewHolder backed by a new ComposeView for each item, handing it the action
 * listener.
 */
package app.menu.sports

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.callbacks2.ResultCallback
import app.menu.ui.ComposeViewHolder
import com.norrivia.menu.settings.sports.adapter.SettingsNotificationsSportAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType

class SettingsSportsAdapter(
    private val actionListener: ResultCallback,
) : BaseListAdapter(
    SettingsNotificationsSportAdapter.ViewType.entries.toTypedArray(),
) {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: ViewType,
    ): BaseViewHolder = when (viewType as SettingsNotificationsSportAdapter.ViewType) {
        SettingsNotificationsSportAdapter.ViewType.SPORT -> ComposeViewHolder(
            ComposeView(parent.context),
            actionListener,
        )
    }
}
