/*
 * Builds the rows of a notifications settings list: the base adapter gets every
 * NotificationsViewType entry, and each row's type is cast back to that enum so its ordinal picks
 * the view holder.
 */
package settingsnotifications

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.callbacks2.ResultCallback
import app.menu.ui.ComposeViewHolder
import app.menu.ui.SelectorViewHolder
import com.norrivia.menu.settings.notifications.adapter.SettingsNotificationsAdapter.ViewType as NotificationsViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType

class SettingsNotificationsAdapter(private val actionListener: ResultCallback) :
    BaseListAdapter(NotificationsViewType.entries.toTypedArray()) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // A ViewType that is not a NotificationsViewType fails this cast. Ordinal 0 gets a
        // selector row and ordinal 1 a Compose-backed row, and both pass clicks to actionListener.
        return when ((viewType as NotificationsViewType).ordinal) {
            0 -> SelectorViewHolder(parent, actionListener, 1)
            1 -> ComposeViewHolder(ComposeView(parent.context), actionListener)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
