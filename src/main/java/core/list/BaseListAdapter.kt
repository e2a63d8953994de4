/*
 * Base RecyclerView adapter that keeps its rows in an AsyncListDiffer of AdapterItemWrapper and
 * turns each row's ViewType into an integer view type by its index in one combined list. Common
 * item types get space holders here, while subclasses build holders for their own types through
 * createItemViewHolder. All holders share one Bundle, saving into it on detach and restoring from
 * it on attach. New rows arrive through submitItems, which hands them to the differ with an
 * optional completion callback.
 */
package core.list

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.G_2
import androidx.recyclerview.widget.RecyclerView
import com.norrivia.core.list.CommonAdapterItemType
import diff.DiffItemCallback
import feature.promotion.active.SpaceItemViewHolder

abstract class BaseListAdapter(
    values: Array<ViewType>
) : RecyclerView.Adapter<BaseViewHolder>() {

    val differ: AsyncListDiffer<AdapterItemWrapper> = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(DiffItemCallback(5)).build()
    ).apply {
        addListListener(G_2(this@BaseListAdapter))
    }
    /**
     * Common types come first and the subclass's types follow; a type's position in this list is
     * the integer view type, so getItemViewType and onCreateViewHolder must both use this same
     * list.
     */
    val viewTypes =
        (CommonAdapterItemType.values().toList() + values.toList())
    val savedState: Bundle = Bundle()

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The id is the wrapper's hashCode widened to Long, so a row with the same type and id keeps
     * its id even when its data changes.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int = viewTypes.indexOf(differ.currentList[position].type)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.itemView.contentDescription = item.id?.toString()
        getItemId(position)
        // Rows without data are not bound, so a recycled holder keeps whatever it showed before.
        if (item.data != null) {
            holder.bind(item.data)
        }
    }

    /**
     * viewType is the index produced by getItemViewType, so it is turned back into the ViewType
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return viewTypes[viewType].let {
            if (it is CommonAdapterItemType) SpaceItemViewHolder(parent, it)
            else createItemViewHolder(parent, it)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Because savedState is one Bundle for the whole adapter, what any holder saved on detach
        // is visible to whichever holder is attached next.
        holder.restoreState(savedState)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        holder.saveState(savedState)
    }

    fun submitItems(newItems: List<AdapterItemWrapper>, function: (() -> Unit)?) {
        differ.submitList(newItems, function?.let { FunctionRunnable(0, it) })
    }

}
