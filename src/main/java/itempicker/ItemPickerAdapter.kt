/*
 * Shows a mutable list of wrapped items in a RecyclerView. Each item's view type is its type's
 * index in a combined list of shared and picker-specific types. The adapter builds either a spacer
 * holder or a listener-wired item holder from that index. All holders save to, and restore from,
 * one shared Bundle.
 */
package itempicker

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrivia.core.list.CommonAdapterItemType
import core.list.AdapterItemWrapper
import core.list.BaseViewHolder
import app.progress.ItemPickerService
import com.norrivia.user.feature.itempicker.adapter.`ItemPickerAdapter$ViewType` as ViewType
import bonus.holders.MultiTypeViewHolder
import feature.promotion.active.SpaceItemViewHolder

class ItemPickerAdapter(
    private val listener: ItemPickerService
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Shared types come first, so their view types start at 0 and the picker types follow;
     * onCreateViewHolder reads this list by the same index.
     */
    private val itemTypes = CommonAdapterItemType.values().toList() + ViewType.values().toList()

    val savedState = Bundle()
    val items = mutableListOf<AdapterItemWrapper>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the wrapper's hashCode, so wrappers that are equal get the same id.
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypes.indexOf(items[position].type)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemWrapper: AdapterItemWrapper = items[position]

        // Set to null when the wrapper has no id.
        holder.itemView.contentDescription = itemWrapper.id?.toString()
        val item = itemWrapper.data
        // A wrapper with null data leaves the holder's earlier binding in place.
        if (item != null) holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Any type that is not a shared type is cast to ViewType, where ITEM is the only case.
        return when (val type = itemTypes[viewType]) {
            is CommonAdapterItemType -> SpaceItemViewHolder(parent, type)
            else -> when (type as ViewType) {
                ViewType.ITEM -> MultiTypeViewHolder(parent, listener)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Attach restores, and detach saves, through the same Bundle, so a holder's state survives
        // being scrolled away and reused.
        holder.restoreState(savedState)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        holder.saveState(savedState)
    }
}
