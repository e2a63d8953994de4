/*
 * Creates the view holders for a list adapter whose view types default to every TalvoDorViewType
 * value. For each requested type it inflates the matching binding under the parent and wraps it in
 * a MultiTypeViewHolder. Only NAME rows get their item background applied; ROW rows keep the
 * holder's default.
 */
package bonus.napoleon.adapter

import androidx.viewbinding.ViewBinding
import app.ui.holder.MultiTypeViewHolder
import bonus.talvodor.TalvoDorNameBindingInflater
import bonus.talvodor.TalvoDorRowBindingInflater
import com.norrivia.user.feature.bonus.napoleon.adapter.model.TalvoDorViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import core.view.inflateWithAction
import android.view.ViewGroup

class TalvoDorViewHolderFactory(
    viewTypes: Array<ViewType> = arrayOf(*TalvoDorViewType.values()),
) : BaseListAdapter(viewTypes) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // The cast assumes every ViewType given to this adapter is a TalvoDorViewType. Any
        // other type throws ClassCastException.
        return when (viewType as TalvoDorViewType) {
            TalvoDorViewType.NAME -> {
                // The !! throws NullPointerException if inflateWithAction returns null, and the
                // result must also be a ViewBinding for the cast to hold.
                val binding = parent.inflateWithAction(TalvoDorNameBindingInflater.INFLATER)!! as ViewBinding
                MultiTypeViewHolder(binding, 24).apply { applyItemBackground(true) }
            }
            TalvoDorViewType.ROW -> {
                val binding = parent.inflateWithAction(TalvoDorRowBindingInflater.INFLATER)!! as ViewBinding
                MultiTypeViewHolder(binding, 25)
            }
        }
    }
}
