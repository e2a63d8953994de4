/*
 * Builds and binds one account screen view holder whose layout and binding logic are both picked
 * by viewType. The constructor inflates the matching binding through one of the shared inflater
 * objects. bindItem later casts that binding and the given uiState to the types for the same view
 * type. Each row click is forwarded to onAccountRowClick together with the holder's adapter
 * position.
 */
package app.account.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import accountmodel.AccountBonusesUiState
import accountmodel.AccountDepositLimitUiState
import accountmodel.AccountInfoUiState
import accountrow.AccountRowItemUiState
import app.util.bindChildViews
import core.view.inflateWithAction
import com.norrivia.user.feature.common.row.AccountRowItem
import com.norrivia.user.feature_account.databinding.ItemAccountBonusesBinding
import com.norrivia.user.feature_account.databinding.ItemAccountInfoBinding
import com.norrivia.user.feature_account.databinding.ItemAccountReponsibleGamblingBinding
import com.norrivia.user.feature_account.databinding.ItemAccountSingleRowBinding
import core.list.BindingViewHolder

// View types: 0 bonuses, 1 info, 2 responsible gambling, 3 single row.
class AccountRowAdapter(
    parent: ViewGroup,
    val onAccountRowClick: (AccountRowItemUiState, Int) -> Unit,
    val viewType: Int,
) : BindingViewHolder(
    when (viewType) {
        /**
         * viewType 0, and any value other than 1 to 3, falls through to the bonuses layout.
         */
        1 -> parent.inflateWithAction(AccountInfoBindingInflater.INFLATER)
        2 -> parent.inflateWithAction(AccountPelteTroBindingInflater.INFLATER)
        3 -> parent.inflateWithAction(AccountSingleRowBindingInflater.INFLATER)
        else -> parent.inflateWithAction(AccountBonusesBindingInflater.INFLATER)
    }!!,

) {

    // The casts in each branch throw ClassCastException if uiState is not the state class that
    // viewType implies, so callers must pair each view type with its matching state.
    override fun bindItem(binding: ViewBinding, uiState: Any?) {
        when (viewType) {
            // Bonuses card: bindChildViews receives the rows, a factory that creates an
            // AccountRowItem from the parent's context, and a binder that wires each row's click.
            0 -> {
                uiState as AccountBonusesUiState
                (binding as ItemAccountBonusesBinding).root.bindChildViews(
                    uiState.rows,
                    { parent: ViewGroup -> AccountRowItem(parent.context) },
                    { view: AccountRowItem, row: AccountRowItemUiState ->
                        view.bind(row) { onAccountRowClick(row, bindingAdapterPosition) }
                    },
                )
            }

            1 -> {
                uiState as AccountInfoUiState
                (binding as ItemAccountInfoBinding).virtualAccountRowId.bind(uiState.profileRow) {
                    // bindingAdapterPosition is read when the click happens, not at bind time, so
                    // the reported position stays current if items above it move.
                    onAccountRowClick(uiState.profileRow, bindingAdapterPosition)
                }
                binding.accountInfoIdentityValidation.apply {
                    val row = uiState.kycRow
                    // Optional rows are shown only when their state is present; visibility is set
                    // on every bind so a reused holder does not keep a row from earlier data.
                    isVisible = row != null
                    row?.let { item -> bind(item) { onAccountRowClick(item, bindingAdapterPosition) } }
                }
                binding.accountInfoPhoneValidation.apply {
                    val row = uiState.failedIdVerificationRow
                    isVisible = row != null
                    row?.let { item -> bind(item) { onAccountRowClick(item, bindingAdapterPosition) } }
                }
                binding.accountClubRow.apply {
                    val row = uiState.napoleonPendingApprovalRow
                    isVisible = row != null
                    row?.let { item -> bind(item) { onAccountRowClick(item, bindingAdapterPosition) } }
                }
            }

            // Responsible gambling card: limitRow is always bound, while the other two rows follow
            // the same hide-when-null rule as the info card.
            2 -> {
                uiState as AccountDepositLimitUiState
                (binding as ItemAccountReponsibleGamblingBinding).sessionLimitRowId.bind(uiState.limitRow) {
                    onAccountRowClick(uiState.limitRow, bindingAdapterPosition)
                }
                binding.accountDepositLimitRow.apply {
                    val row = uiState.wageringLimitsRow
                    isVisible = row != null
                    row?.let { item -> bind(item) { onAccountRowClick(item, bindingAdapterPosition) } }
                }
                binding.accountBlockAccountRow.apply {
                    val row = uiState.sessionLimitRow
                    isVisible = row != null
                    row?.let { item -> bind(item) { onAccountRowClick(item, bindingAdapterPosition) } }
                }
            }

            else -> {
                // View type 3 binds a single row directly from an AccountRowItemUiState.
                uiState as AccountRowItemUiState
                (binding as ItemAccountSingleRowBinding).row.bind(uiState) {
                    onAccountRowClick(uiState, bindingAdapterPosition)
                }
            }
        }
    }
}
