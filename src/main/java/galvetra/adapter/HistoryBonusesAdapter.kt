/*
 * Creates the view holder for each row type of a bonus-history list, whose types are all the
 * values of HistoryBonusesViewType handed to the base adapter. The two constructor callbacks are
 * wrapped once into fields, so the footer and terms holders each receive a listener in the shape
 * they take. The footer wrapper spreads a footer state into the details callback's four arguments.
 */
package galvetra.adapter

import app.freetoplay.FreeToPlayLambda
import app.ui.holder.MultiTypeViewHolder
import core.view.inflateWithAction
import bonus.ui.BonusItemViewHolder
import bonus.ui.BonusItemViewHolder2
import bonus.ui.BonusStateHeaderBindingInflater
import bonus.ui.BonusStateLabelBindingInflater
import bonus.ui.BonusTitleBindingInflater
import bonus.ui.ExpiredPromotionFooterBindingInflater
import com.norrivia.user.feature.bonus.v3.history.adapter.model.HistoryBonusesViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import bonus.ui.BonusStateFooterUiState
import android.view.ViewGroup

class HistoryBonusesAdapter(
    onDetailsClickListener: (String, Boolean, String, String) -> Unit,
    onTermsAndConditionsClickListener: FreeToPlayLambda,
) : BaseListAdapter(arrayOf<ViewType>(*HistoryBonusesViewType.values())) {

    // The footer's click asks for the other expansion state of its table.
    val detailsClickListener: (BonusStateFooterUiState) -> Unit =
        { onDetailsClickListener(it.tableId, !it.isTableExpanded, it.userId, it.bonusId) }
    val termsAndConditionsClickListener: (String) -> Unit = { onTermsAndConditionsClickListener(it) }

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // The cast holds only while the base adapter reports types from the array given to its
        // constructor. Because the when is used as a value, a new enum entry will not compile
        // until it has its own branch.
        val viewHolder: BaseViewHolder = when (viewType as HistoryBonusesViewType) {
            HistoryBonusesViewType.STATE_HEADER -> {
                MultiTypeViewHolder(parent.inflateWithAction(BonusStateHeaderBindingInflater), 8)
            }
            HistoryBonusesViewType.TITLE -> {
                MultiTypeViewHolder(parent.inflateWithAction(BonusTitleBindingInflater), 9)
            }
            HistoryBonusesViewType.STATE_FOOTER -> {
                // Only this row and the terms row are given click callbacks.
                BonusItemViewHolder(parent, detailsClickListener)
            }
            HistoryBonusesViewType.PROMOTION_NAME -> {
                MultiTypeViewHolder(parent, 6)
            }
            HistoryBonusesViewType.STATE_LABEL -> {
                MultiTypeViewHolder(parent.inflateWithAction(BonusStateLabelBindingInflater), 7)
            }
            HistoryBonusesViewType.HISTORY_DETAILS -> {
                MultiTypeViewHolder(parent, 2)
            }
            HistoryBonusesViewType.HISTORY_TERMS_AND_CONDITIONS -> {
                BonusItemViewHolder2(parent, termsAndConditionsClickListener, 2)
            }
            HistoryBonusesViewType.EXPIRED_PROMOTION_FOOTER -> {
                val holder = MultiTypeViewHolder(parent.inflateWithAction(ExpiredPromotionFooterBindingInflater), 10)
                // The expired-promotion footer is the only row given a bordered background.
                holder.setBackgroundStyle(borderView = true)
                holder
            }
        }

        return viewHolder
    }
}
