/*
 * Adapts the adapter's overridable equality hooks to DiffUtil, comparing the old and new page
 * lists by position; submitPages builds one over the current items before replacing them.
 */
package app.pager

import androidx.recyclerview.widget.DiffUtil

class PagesDiffCallback(
    private val adapter: ContentFragmentAdapter,
    private val oldPages: ArrayList<Any?>,
    private val newPages: List<Any?>,
) : DiffUtil.Callback() {
    override fun getNewListSize() = newPages.size

    override fun getOldListSize() = oldPages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = adapter.areItemsSame(oldPages[oldItemPosition], newPages[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = adapter.areContentsSame(oldPages[oldItemPosition], newPages[newItemPosition])
}
