/*
 * Maps each AvailablePromotionsViewType to the view holder that draws it in the available
 * promotions list, and wires the constructor's click callbacks into those holders. BaseListAdapter
 * receives every constant of the enum as its view types. createItemViewHolder is later called with
 * one of them and picks the holder by that constant's ordinal. Ordinals outside 0 to 15 throw
 * NoWhenBranchMatchedException.
 */
package feature.promotion.available

import bonus.holders.MultiTypeViewHolder as HolderMultiTypeViewHolder
import bindingutils.ViewBindingUtils as AppUtils
import android.view.ViewGroup
import app.ui.holder.MultiTypeViewHolder
import bonus.promotion.binding.WelcomeOfferFooterBindingInflater
import bonus.promotion.binding.WelcomeOfferHeadingBindingInflater
import bonus.ui.BonusAdapterViewHolder
import bonus.ui.BonusItemViewHolder2
import bonus.ui.BonusItemViewHolder3
import bonus.ui.BonusRestrictionDelegate
import com.norrivia.user.feature.promotion.available.adapter.model.AvailablePromotionsViewType
import core.list.BaseListAdapter
import core.list.ViewType
import feature.promotion.active.SpaceItemViewHolder
import app.functions.ContentLambda
import app.functions.FiveArgAction
import app.functions.SixArgAction
import app.compose.MultiTypeHandler
import app.ui.filter.TextSource
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState
import dialog.DialogUiState

class AvailablePromotionsAdapter(
    val onHeaderFilterClick: (TextSource) -> Unit,
    val onAvailablePromotionHeaderDetailsClickListener: ContentLambda,
    val onPromotionFooterDetailsClickListener: ContentLambda,
    val onWelcomeOfferPromotionFooterDetailsClickListener: (String, Boolean?) -> Any?,
    val onInfoIconClickListener: (DialogUiState) -> Unit,
    val onRestrictionClickListener: FiveArgAction,
    val onButtonClickListener: SixArgAction,
    val onChooseBonusButtonClickListener: () -> Unit,
    val onStaticPromotionClick: (BrowserFragmentArgsData) -> Unit,
    val onGuestBannerClick: () -> Unit,
    val onBonusUsageClickListener: (AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState) -> Unit,
    val onRestrictionsClickListener: (String?) -> Unit,
) : BaseListAdapter(arrayOf<ViewType>(*enumValues<AvailablePromotionsViewType>())) {

    /**
     * Wraps onHeaderFilterClick in a lambda stored once, so this reference stays the same object
     * for the adapter's whole lifetime.
     */
    val headerFilterClickListener: (TextSource) -> Unit = { onHeaderFilterClick(it) }

    // Holders are picked by the position of the view type in AvailablePromotionsViewType.
    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType) =
        when ((viewType as AvailablePromotionsViewType).ordinal) {
            // Reordering or inserting enum constants would give types the wrong holders. The order
            // of the branches themselves does not matter, which is why 3 comes after 8.
            0 -> HolderMultiTypeViewHolder(parent, MultiTypeHandler(1, this))
            // Ordinals 1 and 9 get the same holder class with the same listener.
            1 -> HolderMultiTypeViewHolder(parent, onAvailablePromotionHeaderDetailsClickListener)
            // Ordinals 2, 12 and 15 share BonusItemViewHolder2, each with its own callback and
            // trailing number.
            2 -> BonusItemViewHolder2(parent, onRestrictionsClickListener, 6)
            4 -> MultiTypeViewHolder(parent, 4)
            5 -> BonusRestrictionDelegate(parent, onInfoIconClickListener, onRestrictionClickListener)
            // Ordinals 6 and 7 differ only in the number passed to SpaceItemViewHolder.
            6 -> SpaceItemViewHolder(parent, 2131558697)
            7 -> SpaceItemViewHolder(parent, 2131558694)
            8 -> MultiTypeViewHolder(parent, 21)
            // Ordinals 3 and 13 share BonusAdapterViewHolder but get different footer and button
            // callbacks.
            3 -> BonusAdapterViewHolder(parent, onPromotionFooterDetailsClickListener, onButtonClickListener)
            9 -> HolderMultiTypeViewHolder(parent, onAvailablePromotionHeaderDetailsClickListener)
            // Ordinals 10 and 11 inflate their binding first through inflateBinding and wrap it,
            // unlike the branches that pass the parent directly.
            10 -> MultiTypeViewHolder(AppUtils.inflateBinding(parent, WelcomeOfferFooterBindingInflater), 19)
            11 -> MultiTypeViewHolder(AppUtils.inflateBinding(parent, WelcomeOfferHeadingBindingInflater), 18)
            12 -> BonusItemViewHolder2(parent, onBonusUsageClickListener, 7)
            13 -> BonusAdapterViewHolder(
                parent,
                onWelcomeOfferPromotionFooterDetailsClickListener,
                onChooseBonusButtonClickListener
            )
            // Ordinal 14 is the only branch that uses BonusItemViewHolder3.
            14 -> BonusItemViewHolder3(parent, onGuestBannerClick, 4)
            15 -> BonusItemViewHolder2(parent, onStaticPromotionClick, 8)
            else -> throw NoWhenBranchMatchedException()
        }
}
