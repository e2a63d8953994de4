/*
 * Creates view holders for the welcome bonus list or pager, depending on which constructor built
 * the delegate. Each constructor hands its own ViewType enum to the base adapter and fixes the
 * mode, and createItemViewHolder branches on that mode before matching the view type. The expand
 * callback reaches only the usage item and page holders.
 */
package welmerix

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.holder.MultiTypeViewHolder
import app.brivomex.WelmeRixUsageItemUiState
import bindingutils.ViewBindingUtils
import app.welmerix.UiEventHandler
import bonus.holders.DescriptionBindingInflater
import bonus.holders.UsageTitleBindingInflater
import bonus.holders.MultiTypeViewHolder as WelmeRixPageViewHolder
import bonus.ui.BonusItemViewHolder
import com.norrivia.user.feature.bonus.v3.welcome.adapter.WelmeRixListAdapter
import com.norrivia.user.feature.bonus.v3.welcome.adapter.WelmeRixPagerAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType

class WelmeRixAdapterDelegate : BaseListAdapter {
    // 0 = welcome bonus list, 1 = welcome bonus pager
    val mode: Int
    val onUsageItemExpandClick: (WelmeRixUsageItemUiState, Boolean) -> Unit

    /**
     * Used for the pager, which registers its view types, here only PAGE.
     */
    constructor(onUsageItemExpandClick: UiEventHandler) : super(
        WelmeRixPagerAdapter.ViewType.values() as Array<ViewType>
    ) {
        mode = 1
        this.onUsageItemExpandClick = onUsageItemExpandClick
    }

    /**
     * Used for the list, which registers DESCRIPTION, USAGE_TITLE and USAGE_ITEM.
     */
    constructor(onUsageItemExpandClick: (WelmeRixUsageItemUiState, Boolean) -> Unit) : super(
        WelmeRixListAdapter.ViewType.values() as Array<ViewType>
    ) {
        mode = 0
        this.onUsageItemExpandClick = onUsageItemExpandClick
    }

    override fun createItemViewHolder(group: ViewGroup, viewType: ViewType): BaseViewHolder =
        if (mode == 0) {
            // The cast throws ClassCastException if a view type from the other enum reaches this
            // mode.
            when (viewType as WelmeRixListAdapter.ViewType) {
                // Description and usage title rows share MultiTypeViewHolder and are told apart by
                // the int passed with the inflated binding.
                WelmeRixListAdapter.ViewType.DESCRIPTION -> MultiTypeViewHolder(
                    ViewBindingUtils.inflateBinding(group, DescriptionBindingInflater.INFLATER)!! as ViewBinding,
                    11
                )
                WelmeRixListAdapter.ViewType.USAGE_TITLE -> MultiTypeViewHolder(
                    ViewBindingUtils.inflateBinding(group, UsageTitleBindingInflater.INFLATER)!! as ViewBinding,
                    12
                )
                WelmeRixListAdapter.ViewType.USAGE_ITEM -> BonusItemViewHolder(group, onUsageItemExpandClick)
            }
        } else {
            when (viewType as WelmeRixPagerAdapter.ViewType) {
                WelmeRixPagerAdapter.ViewType.PAGE -> WelmeRixPageViewHolder(group, onUsageItemExpandClick)
            }
        }
}
