/*
 * Binds the account balance card: balance text, deposit and withdraw buttons, and two row items.
 * Button listeners are attached once in init, while bindItem refreshes the labels and rows from
 * AccountTransactionsUiState on each bind.
 */
package app.account.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import accountrow.AccountRowItemUiState
import accountmodel.AccountTransactionsUiState
import core.view.inflateWithAction
import com.norrivia.user.feature_account.databinding.ItemAccountTransactionsBinding
import core.list.BindingViewHolder

class AccountTransactionsViewHolder(
	parent: ViewGroup,
	private val onDepositClicked: () -> Unit,
	private val onWithdrawClicked: () -> Unit,
	private val onAccountRowClick: (AccountRowItemUiState, Int) -> Unit,
) : BindingViewHolder(parent.inflateWithAction(AccountTransactionsBindingInflater.INFLATER)!!) {

	/**
	 * These listeners call the constructor callbacks directly, so they need no per-item state and
	 * are not reset in bindItem.
	 */
	init {
		(binding as ItemAccountTransactionsBinding).let {
			it.depositBtn.setOnClickListener { onDepositClicked() }
			it.withdrawBtn.setOnClickListener { onWithdrawClicked() }
		}
	}

	override fun bindItem(binding: ViewBinding, uiState: Any?) {
		binding as ItemAccountTransactionsBinding
		uiState as AccountTransactionsUiState
		binding.balanceLabelId.bind(
			topText = uiState.balanceUiState.balanceLabel,
			centerText = uiState.balanceUiState.balanceValue,
			bottomText = uiState.balanceUiState.balanceCurrency
		)
		binding.depositBtn.text = uiState.depositTitle
		binding.withdrawBtn.text = uiState.withdrawTitle

		// The row and its divider share one visibility rule, so both disappear together when
		// transactionsRow is null.
		val coinShopRow = uiState.transactionsRow
		binding.accountCoinShopRowDivider.isVisible = coinShopRow != null
		binding.accountCoinShopRow.apply {
			isVisible = coinShopRow != null
			coinShopRow?.let { row ->
				bind(row) { onAccountRowClick(row, bindingAdapterPosition) }
			}
		}

		// This label is bound even when toolbarRow is null; its click then does nothing.
		val inactiveCoinShopRow = uiState.toolbarRow
		binding.inactiveCoinShopLabelId.bind(inactiveCoinShopRow) {
			inactiveCoinShopRow?.let { onAccountRowClick(it, bindingAdapterPosition) }
		}
	}
}
