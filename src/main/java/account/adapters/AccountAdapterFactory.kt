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
import android.view.ViewGroup

/**
 * The base adapter receives every ViewType value, so each one needs a holder below.
 */
internal class AccountAdapterFactory(
    private val onAccountRowClick: AccountActionHandler,
    private val onDepositClicked: ActionCallback,
    private val onWithdrawClicked: ActionCallback,
    private val onReferAFriendClick: ReferenceDispatcher
) : BaseListAdapter<AccountAdapter.ViewType>(AccountAdapter.ViewType.values()) {

    // The last constructor argument of the row view holders selects the row variant.
    override fun createViewHolder(parent: ViewGroup, viewType: AccountAdapter.ViewType): BaseViewHolder<*> {
        // The when is an exhaustive expression over the enum, so a new ViewType will not compile
        // until it is handled here.
        return when (viewType) {
            AccountAdapter.ViewType.INFO -> {
                // This holder takes the deposit, withdraw and row-click handlers, sharing the row
                // handler with the plain rows.
                AccountTransactionsViewHolder(
                    parent,
                    onDepositClicked,
                    onWithdrawClicked,
                    onAccountRowClick
                )
            }
            AccountAdapter.ViewType.REFER_A_FRIEND_ITEM -> {
                BonusItemViewHolder2(
                    parent,
                    onReferAFriendClick,
                    3
                )
            }
            AccountAdapter.ViewType.ACCOUNT_ITEM -> {
                // ACCOUNT_ITEM, PROFILE, SETTINGS and HELP share this holder, with PROFILE 0,
                // ACCOUNT_ITEM 1, SETTINGS 2 and HELP 3.
                AccountRowAdapter(
                    parent,
                    onAccountRowClick,
                    1
                )
            }
            AccountAdapter.ViewType.PROFILE -> {
                AccountRowAdapter(
                    parent,
                    onAccountRowClick,
                    0
                )
            }
            AccountAdapter.ViewType.SETTINGS -> {
                AccountRowAdapter(
                    parent,
                    onAccountRowClick,
                    2
                )
            }
            AccountAdapter.ViewType.HELP -> {
                AccountRowAdapter(
                    parent,
                    onAccountRowClick,
                    3
                )
            }
        }
    }
}
