package app.inbox

import android.view.ViewGroup
import app.inbox.message.InboxMessageViewHolder
import app.ui.binding.inflateBinding
import app.ui.databinding.SectionTitleBinding
import app.ui.holder.MultiTypeViewHolder
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import com.norrivia.user.feature.inbox.adapter.UserInboxListAdapter

class InboxListAdapter(
    private val actionListener: InboxActionListener,
) : BaseListAdapter<UserInboxListAdapter.ViewType>(
    itemViewTypes = UserInboxListAdapter.ViewType.values()
) {

    /**
     * The when covers every ViewType, so a new enum value needs a branch here.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: UserInboxListAdapter.ViewType): BaseViewHolder {
        return when (viewType) {
            UserInboxListAdapter.ViewType.SECTION_TITLE -> {
                // Throws if the binding comes back null.
                val binding = inflateBinding(parent, SectionTitleBinding::inflate)!!
                MultiTypeViewHolder(binding)
            }
            UserInboxListAdapter.ViewType.MESSAGE -> InboxMessageViewHolder(parent, actionListener)
        }
    }

}
