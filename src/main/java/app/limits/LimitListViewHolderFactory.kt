/*
 * Chooses the view holder for each row type of a limits list: the three limit kinds all use
 * LimitListItemHolder with the shared listener and a per-kind integer, and the spacer row uses
 * SpaceItemViewHolder. Every LimitListAdapter.ViewType value is registered with the base adapter.
 */
package app.limits

import app.account.limits.LimitListItemHolder
import com.norrivia.user.feature.peltetro.limitlist.adapter.LimitListAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import feature.promotion.active.SpaceItemViewHolder
import android.view.ViewGroup

class LimitListViewHolderFactory(private val listener: CurrencyProvider) :
    BaseListAdapter(arrayOf<ViewType>(*LimitListAdapter.ViewType.values())) {

    /**
     * The cast throws ClassCastException for any view type that is not a
     * LimitListAdapter.ViewType.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder = when (viewType as LimitListAdapter.ViewType) {
        LimitListAdapter.ViewType.BETTING_LIMITS -> LimitListItemHolder(parent, listener, 0)
        LimitListAdapter.ViewType.POKER_LIMITS -> LimitListItemHolder(parent, listener, 2)
        LimitListAdapter.ViewType.EXCHANGE_LIMITS -> LimitListItemHolder(parent, listener, 1)
        LimitListAdapter.ViewType.SPACE_ITEM -> SpaceItemViewHolder(parent, 2131558649)
    }
}
