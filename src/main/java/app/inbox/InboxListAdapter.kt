/*
 * Creates view holders for the two inbox row types. A section title gets an inflated
 * SectionTitleBinding, and a message gets a holder wired to the action listener.
 */
package app.inbox

import android.view.ViewGroup
import bonus.holders.MultiTypeViewHolder as InboxMessageViewHolder
import bindingutils.ViewBindingUtils.inflateBinding
import app.ui.databinding.SectionTitleBinding
import app.ui.holder.MultiTypeViewHolder
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import com.norrivia.user.feature.inbox.adapter.`UserInboxListAdapter$ViewType` as InboxViewType
import core.list.ViewType

class InboxListAdapter(
    private val actionListener: InboxActionListener,
) : BaseListAdapter(
    arrayOf<ViewType>(*InboxViewType.values())
) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // The cast throws for a view type that is not an InboxViewType, and the when covers both
        // values with no else branch.
        return when (viewType as InboxViewType) {
            InboxViewType.SECTION_TITLE -> {
                val binding = inflateBinding(parent, SectionTitleBinding::inflate)!!
                MultiTypeViewHolder(binding, 23)
            }
            // InboxMessageViewHolder is an import alias for a different MultiTypeViewHolder class
            // than the one that builds section titles.
            InboxViewType.MESSAGE -> InboxMessageViewHolder(parent, actionListener)
        }
    }

}
