package diff

import androidx.recyclerview.widget.DiffUtil
import core.list.AdapterItemWrapper

/**
 * Diff of list adapter items: the same item when type and id match (an item without id is matched
 * by its whole value); the same contents when the wrappers are equal.
 */
class DiffItemCallback(val kind: Int) : DiffUtil.ItemCallback<AdapterItemWrapper>() {

    override fun areItemsTheSame(oldItem: AdapterItemWrapper, newItem: AdapterItemWrapper): Boolean =
        if (oldItem.id == null || newItem.id == null) oldItem == newItem
        else oldItem.type == newItem.type && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AdapterItemWrapper, newItem: AdapterItemWrapper): Boolean =
        oldItem == newItem
}
