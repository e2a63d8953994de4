/*
 * Creates the view holder for each row type of the active promotions list and hands each holder
 * the click callbacks it needs. The constructor registers every ActivePromotionsViewType entry
 * with BaseListAdapter, and createItemViewHolder picks the holder class for the type it is given.
 * Header, heading and reward rows share MultiTypeViewHolder, and progress and single-line
 * restriction rows share BonusItemViewHolder2.
 */
package feature.promotion.active

import android.view.ViewGroup
import app.R
import app.dispatch.SwitchLambda
import app.promotions.active.PromotionClickHandler
import app.promotions.active.PromotionScreenHandler
import app.promotions.active.PromotionTapHandler
import app.ui.holder.MultiTypeViewHolder
import app.user.nav.AccountSingleArgHandler
import bonus.ui.BonusAdapterViewHolder
import bonus.ui.BonusItemViewHolder2
import bonus.ui.BonusRestrictionDelegate
import com.norrivia.user.feature.promotion.active.adapter.model.ActivePromotionsViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import core.view.inflateWithAction
import promotion.restriction.ActivePromotionHeaderBindingInflater

/**
 * Three of these callbacks share the AccountSingleArgHandler type, so swapping those constructor
 * arguments still compiles but wires rows to the wrong action.
 */
class ActivePromotionsAdapter internal constructor(
    private val onPromotionFooterDetailsClickListener: PromotionTapHandler,
    private val onBonusProgressDetailsClickListener: AccountSingleArgHandler,
    private val onMultiConditionProgressDetailsClickListener: AccountSingleArgHandler,
    private val onInfoIconClickListener: SwitchLambda,
    private val onRestrictionClickListener: PromotionScreenHandler,
    private val onButtonClickListener: PromotionClickHandler,
    private val onRestrictionsClickListener: AccountSingleArgHandler
) : BaseListAdapter(arrayOf<ViewType>(*ActivePromotionsViewType.entries.toTypedArray())) {

    // The trailing number selects the variant of the shared view holder.
    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // The cast assumes the base class passes back only types from the array given to it. The
        // when has no else, so a new enum entry will not compile until it gets a branch here.
        return when (viewType as ActivePromotionsViewType) {
            // Unlike the heading and reward rows, the header inflates its own binding first and
            // passes that result instead of the parent.
            ActivePromotionsViewType.PROMOTION_HEADER -> MultiTypeViewHolder(
                parent.inflateWithAction(ActivePromotionHeaderBindingInflater),
                16
            )

            ActivePromotionsViewType.PROMOTION_HEADING -> MultiTypeViewHolder(parent, 4)

            ActivePromotionsViewType.PROMOTION_REWARD -> MultiTypeViewHolder(parent, 21)

            // Footer rows wire both the details tap and the action button; no other row uses
            // onButtonClickListener.
            ActivePromotionsViewType.PROMOTION_FOOTER -> BonusAdapterViewHolder(
                parent = parent,
                onDetailsClickListener = onPromotionFooterDetailsClickListener,
                onButtonClickListener = onButtonClickListener
            )

            // These three rows share BonusItemViewHolder2 and differ only in click handler and
            // variant number.
            ActivePromotionsViewType.PROMOTION_PROGRESS -> BonusItemViewHolder2(
                parent,
                onBonusProgressDetailsClickListener,
                1
            )

            ActivePromotionsViewType.PROMOTION_MULTI_CONDITION_PROGRESS -> BonusItemViewHolder2(
                parent,
                onMultiConditionProgressDetailsClickListener,
                5
            )

            ActivePromotionsViewType.PROMOTION_SINGLE_LINE_RESTRICTIONS -> BonusItemViewHolder2(
                parent,
                onRestrictionsClickListener,
                6
            )

            // Restriction rows are the only rows that receive both the info-icon and the
            // restriction callbacks.
            ActivePromotionsViewType.PROMOTION_RESTRICTION -> BonusRestrictionDelegate(
                parent = parent,
                onInfoIconClickListener = onInfoIconClickListener,
                onRestrictionClickListener = onRestrictionClickListener
            )

            // Spacing rows pass their layout directly instead of a CommonAdapterItemType, because
            // these layouts are not in the secondary constructor's mapping.
            ActivePromotionsViewType.SPACE_8_WITH_MARGIN -> {
                SpaceItemViewHolder(
                    parent = parent,
                    layout = R.layout.item_space_8in_tablet
                )
            }
            ActivePromotionsViewType.SPACE_16_WITH_MARGIN -> {
                SpaceItemViewHolder(
                    parent = parent,
                    layout = R.layout.item_space_16in_tablet
                )
            }
        }
    }
}
