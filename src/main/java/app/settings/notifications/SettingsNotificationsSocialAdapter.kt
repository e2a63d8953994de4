/*
 * Builds the view holders for the social notification settings list, where each row is a
 * ComposeView bound to a shared action listener.
 */
package app.settings.notifications

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.callbacks2.ResultCallback
import app.menu.ui.ComposeViewHolder
import com.norrivia.menu.settings.social.adapter.SettingsNotificationsSocialAdapter.ViewType as SocialViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType

class SettingsNotificationsSocialAdapter(
        val actionListener: ResultCallback
) : BaseListAdapter(arrayOf<ViewType>(*SocialViewType.values())) {

    override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: ViewType
    ): BaseViewHolder {
        // The cast throws for a view type outside SocialViewType. Because this when must be
        // exhaustive, ITEM is the only constant, and each call creates a new ComposeView.
        return when (viewType as SocialViewType) {
            SocialViewType.ITEM -> {
                val view = ComposeView(parent.context)
                ComposeViewHolder(view, actionListener)
            }
        }
    }
}
