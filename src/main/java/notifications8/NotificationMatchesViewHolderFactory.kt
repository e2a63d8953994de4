package notifications8

import android.view.ViewGroup
import app.ui.holder.MultiTypeViewHolder
import com.norrivia.menu.notifications.matches.adapter.NotificationMatchesAdapterViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType

class NotificationMatchesViewHolderFactory(viewTypes: Array<ViewType>) : BaseListAdapter(viewTypes) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // The cast throws ClassCastException for a ViewType not from NotificationMatchesAdapterViewType,
        // so the when covers exactly its two entries.
        return when (viewType as NotificationMatchesAdapterViewType) {
            NotificationMatchesAdapterViewType.GROUP_HEADER -> MultiTypeViewHolder(parent, 17)
            NotificationMatchesAdapterViewType.MATCH -> MultiTypeViewHolder(parent, null as notificationmatches.NotificationMatchesActionListener?)
        }
    }
}
