/*
 * Builds list view holders for three different screens from one adapter class, picking the screen
 * by which constructor was called. Each constructor hands that screen's view-type enum to the base
 * adapter and records a kind code alongside the listener. createItemViewHolder later reads the
 * kind code to choose a branch and casts the stored listener back to that screen's fragment type.
 */
package app.list.factory

import android.view.ViewGroup
import app.account.TransactionItemViewHolder
import app.obnetia.list.ObnetiaItemViewHolder
import app.obnetia.map.ObnetiaMapFragment
import app.mappers.BaseBindingFragment
import app.transactions.TransactionsListFragment
import app.ui.holder.MultiTypeViewHolder
import com.norrivia.menu.help.adapters.HelpAdapterViewType as HelpViewType
import com.norrivia.user.feature.obnetia.adapter.ObnetiaListAdapter.ViewType as ObnetiaViewType
import com.norrivia.user.feature.money.transactions.list.adapter.TransactionsListAdapter.ViewType as TransactionsViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import help.ui.HelpAdapter
import menu.help.HelpFragment

class MultiTypeAdapter : BaseListAdapter {

    /**
     * Stored as the common base type; its real class is fixed by whichever constructor set
     * adapterKind, and the casts in createItemViewHolder depend on the two matching.
     */
    private val actionListener: BaseBindingFragment<*, *>

    // 0: obnetia list, 1: transactions list, 2: help
    private val adapterKind: Int

    constructor(actionListener: ObnetiaMapFragment) : super(ObnetiaViewType.values() as Array<ViewType>) {
        adapterKind = 0
        this.actionListener = actionListener
    }

    constructor(actionListener: TransactionsListFragment) : super(TransactionsViewType.values() as Array<ViewType>) {
        adapterKind = 1
        this.actionListener = actionListener
    }

    constructor(actionListener: HelpFragment) : super(HelpViewType.values() as Array<ViewType>) {
        adapterKind = 2
        this.actionListener = actionListener
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // A view type outside the current kind's enum throws: for example, kind 1 given
        // HelpViewType.ITEM reaches the else branch. Any kind other than 0 or 1 falls through to
        // the help branch.
        return when (adapterKind) {
            0 -> when (viewType) {
                ObnetiaViewType.OBNETIA_ITEM -> ObnetiaItemViewHolder(parent, actionListener as ObnetiaMapFragment)
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> when (viewType) {
                // Both transaction view types share one holder class; the third argument (0 here,
                // 1 for show-more) tells them apart.
                TransactionsViewType.TRANSACTION_ITEM -> TransactionItemViewHolder(parent, actionListener as TransactionsListFragment, 0)
                TransactionsViewType.TRANSACTIONS_SHOW_MORE -> TransactionItemViewHolder(parent, actionListener as TransactionsListFragment, 1)
                else -> throw NoWhenBranchMatchedException()
            }
            else -> when (viewType) {
                HelpViewType.ITEM -> HelpAdapter(parent, actionListener as HelpFragment, 0)
                HelpViewType.ITEM_SUPPORT -> HelpAdapter(parent, actionListener as HelpFragment, 1)
                HelpViewType.ITEM_VERSION -> MultiTypeViewHolder(parent, 15)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
