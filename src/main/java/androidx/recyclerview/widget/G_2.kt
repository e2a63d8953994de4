package androidx.recyclerview.widget

import core.list.AdapterItemWrapper
import core.list.BaseListAdapter

/**
 * BaseListAdapter's list listener on its differ. Row changes already reach the adapter through
 * AdapterListUpdateCallback, so a committed list needs nothing more from it.
 */
class G_2(val adapter: BaseListAdapter) : AsyncListDiffer.ListListener<AdapterItemWrapper> {

    override fun onCurrentListChanged(
        previousList: MutableList<AdapterItemWrapper>,
        currentList: MutableList<AdapterItemWrapper>,
    ) = Unit
}
