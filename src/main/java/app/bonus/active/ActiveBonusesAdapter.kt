/*
 * Builds the view holder for each row of the active-bonuses list. The base adapter receives every
 * ActiveBonusesViewType entry, and createItemViewHolder maps each type to a holder class plus a
 * numeric variant, handing over the click callbacks this adapter got in its constructor. Header,
 * overview and description rows get a binding inflated here first, while other holders inflate
 * from the parent themselves. Spacer rows take only a fixed layout resource and no callbacks.
 */
package app.bonus.active

import bonus.ui.ActiveBonusOverviewBindingInflater
import bonus.ui.BonusAdapterViewHolder
import bonus.ui.BonusDescriptionBindingInflater
import bonus.ui.BonusHeaderBindingInflater
import bonus.ui.BonusItemViewHolder2
import bonus.ui.BonusItemViewHolder3
import bonus.ui.BonusRestrictionDelegate
import app.ui.holder.MultiTypeViewHolder
import app.ui.bindings.ViewBinder
import app.promotions.active.PromotionScreenHandler
import com.norrivia.activity.splash.BoundReferenceInvoker
import com.norrivia.user.feature.bonus.v3.active.adapter.model.ActiveBonusesViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import bindingutils.ViewBindingUtils
import feature.bonus.active.ActiveBonusesDialogLambda
import feature.bonus.active.ActiveBonusesMoreInfoLambda
import feature.promotion.active.SpaceItemViewHolder
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.R

/**
 * The three BoundReferenceInvoker callbacks go to different rows (footer details, progress details
 * and single-line restrictions), so swapping constructor arguments of the same type compiles but
 * wires the wrong row.
 */
internal class ActiveBonusesAdapter(
    private val onBonusFooterDetailsClickListener: BoundReferenceInvoker,
    private val onBonusProgressDetailsClickListener: BoundReferenceInvoker,
    private val onRestrictionClickListener: PromotionScreenHandler,
    private val onInfoIconClickListener: ActiveBonusesDialogLambda,
    private val onMoreInfoClickListener: ActiveBonusesMoreInfoLambda,
    private val onFaqClickListener: ActiveBonusesDialogLambda,
    private val onButtonClickListener: ViewBinder,
    private val onRestrictionsClickListener: BoundReferenceInvoker,
) : BaseListAdapter(ActiveBonusesViewType.entries.toTypedArray()) {

    // The trailing numbers select the holder variant inside the shared holder classes.
    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // Throws ClassCastException for any ViewType outside this enum; the base adapter was built
        // from this enum's entries.
        val viewType = viewType as ActiveBonusesViewType
        // The when has no else branch, so it must cover every enum entry, and adding an entry
        // fails compilation until a branch is added here.
        return when (viewType) {
            // The !! turns a null binding into a NullPointerException at creation time rather than
            // during binding.
            ActiveBonusesViewType.HEADER -> MultiTypeViewHolder(ViewBindingUtils.inflateBinding(parent, BonusHeaderBindingInflater)!!, 3)
            // Restriction rows are the only rows that take two callbacks: one for the info icon
            // and one for the restriction itself.
            ActiveBonusesViewType.RESTRICTION -> BonusRestrictionDelegate(parent, onInfoIconClickListener, onRestrictionClickListener)
            ActiveBonusesViewType.PROGRESS -> BonusItemViewHolder2(parent, onBonusProgressDetailsClickListener, 1)
            // Same holder class as PROGRESS, told apart only by the variant number (6 against 1)
            // and the listener passed.
            ActiveBonusesViewType.SINGLE_LINE_RESTRICTIONS -> BonusItemViewHolder2(parent, onRestrictionsClickListener, 6)
            // Unlike HEADER, this holder inflates from the parent itself instead of receiving a
            // binding.
            ActiveBonusesViewType.HEADING -> MultiTypeViewHolder(parent, 4)
            ActiveBonusesViewType.FOOTER ->
                BonusAdapterViewHolder(parent, onButtonClickListener, onBonusFooterDetailsClickListener)
            ActiveBonusesViewType.BONUS_OVERVIEW -> MultiTypeViewHolder(ViewBindingUtils.inflateBinding(parent, ActiveBonusOverviewBindingInflater)!!, 5)
            ActiveBonusesViewType.DESCRIPTION -> MultiTypeViewHolder(ViewBindingUtils.inflateBinding(parent, BonusDescriptionBindingInflater)!!, 1)
            // Both additional-info rows use variant 0 but of different holder classes, each with
            // its own callback.
            ActiveBonusesViewType.BONUS_ADDITIONAL_INFO -> BonusItemViewHolder3(parent, onMoreInfoClickListener, 0)
            ActiveBonusesViewType.BONUS_ADDITIONAL_INFO_DESCRIPTION -> BonusItemViewHolder2(parent, onFaqClickListener, 0)
            ActiveBonusesViewType.DETAILS_BREAKDOWN -> MultiTypeViewHolder(parent, 2)
            ActiveBonusesViewType.PROMOTION_NAME -> MultiTypeViewHolder(parent, 6)
            // Spacer rows differ only in the layout resource passed.
            ActiveBonusesViewType.SPACE_6_WITH_MARGIN -> SpaceItemViewHolder(parent, R.layout.bonus_space_6_with_margin)
            ActiveBonusesViewType.SPACE_12_WITH_MARGIN -> SpaceItemViewHolder(parent, R.layout.bonus_space_12_with_margin)
            ActiveBonusesViewType.SPACE_16_WITH_MARGIN -> SpaceItemViewHolder(parent, R.layout.bonus_space_16_with_margin)
            ActiveBonusesViewType.SPACE_26_WITH_MARGIN -> SpaceItemViewHolder(parent, R.layout.bonus_space_26_with_margin)
        }
    }
}
