/*
 * Builds the view holder for each row type of the account list and routes taps back to the four
 * callbacks given at construction. The base list adapter is handed every AccountAdapter view type
 * and asks this class for a holder per type. The transaction row gets deposit, withdraw and
 * row-tap handlers, and the refer-a-friend row gets the dispatcher. The four plain row types share
 * AccountRowAdapter, each with its own variant number. Every row tap forwards the tapped row's own
 * navigation screen type and args to the row handler, so the navigation target comes from the row
 * data and not from this class.
 */
package account.adapters

import app.account.adapter.AccountRowAdapter
import app.account.adapter.AccountTransactionsViewHolder
import app.notifications.ReferenceDispatcher
import app.user.nav.AccountActionHandler
import app.welmerix.ActionCallback
import bonus.ui.BonusItemViewHolder2
import com.norrivia.user.feature.account.adapter.AccountAdapter
import core.list.BaseListAdapter
import core.list.BaseViewHolder
import core.list.ViewType
import android.view.ViewGroup

/**
 * The base adapter is given all AccountAdapter view types, so each of them must be handled in
 * createItemViewHolder.
 */
internal class AccountAdapterFactory(
    private val onAccountRowClick: AccountActionHandler,
    private val onDepositClicked: ActionCallback,
    private val onWithdrawClicked: ActionCallback,
    private val onReferAFriendClick: ReferenceDispatcher
) : BaseListAdapter(arrayOf<ViewType>(*AccountAdapter.ViewType.values())) {

    // The last constructor argument of the row view holders selects the row variant.
    // A tapped row hands its screen and args to the row click (the account view model's navigation).
    override fun createItemViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder {
        // The cast throws if a view type from another set arrives, and because this when has no
        // else branch, a new enum constant will not compile until it gets a branch here.
        return when (viewType as AccountAdapter.ViewType) {
            AccountAdapter.ViewType.ACCOUNT_TRANSACTION -> {
                // Deposit and withdraw are wrapped in lambdas that are called only on tap; the row
                // lambda ignores its second argument.
                AccountTransactionsViewHolder(
                    parent,
                    { onDepositClicked() },
                    { onWithdrawClicked() },
                    { row, _ -> onAccountRowClick(row.navigationScreenType, row.navigationArgsData) }
                )
            }
            AccountAdapter.ViewType.ACCOUNT_REFER_A_FRIEND -> {
                BonusItemViewHolder2(
                    parent,
                    onReferAFriendClick,
                    3
                )
            }
            AccountAdapter.ViewType.ACCOUNT_INFO -> {
                // The info, bonuses, responsible-gambling and single rows share this holder, with
                // bonuses 0, info 1, responsible gambling 2 and single row 3.
                AccountRowAdapter(
                    parent,
                    { row, _ -> onAccountRowClick(row.navigationScreenType, row.navigationArgsData) },
                    1
                )
            }
            AccountAdapter.ViewType.ACCOUNT_BONUSES -> {
                AccountRowAdapter(
                    parent,
                    { row, _ -> onAccountRowClick(row.navigationScreenType, row.navigationArgsData) },
                    0
                )
            }
            AccountAdapter.ViewType.ACCOUNT_RESPONSIBLE_GAMBLING -> {
                AccountRowAdapter(
                    parent,
                    { row, _ -> onAccountRowClick(row.navigationScreenType, row.navigationArgsData) },
                    2
                )
            }
            AccountAdapter.ViewType.ACCOUNT_SIMPLE_ROW -> {
                AccountRowAdapter(
                    parent,
                    { row, _ -> onAccountRowClick(row.navigationScreenType, row.navigationArgsData) },
                    3
                )
            }
        }
    }
}
