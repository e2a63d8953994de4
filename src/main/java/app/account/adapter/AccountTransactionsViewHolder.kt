package app.account.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import accountrow.AccountRowItemUiState
import app.account.ui.AccountTransactionsUiState
import app.util.inflateWithAction
import app.ui.binding2.ItemAccountTransactionsBinding
import core.list.BindingViewHolder

class AccountTransactionsViewHolder(
	parent: ViewGroup,
	private val onDepositClicked: () -> Unit,
	private val onWithdrawClicked: () -> Unit,
	private val onAccountRowClick: (AccountRowItemUiState, Int) -> Unit,
) : BindingViewHolder<ViewBinding>(parent.inflateWithAction(AccountTransactionsBindingInflater.INFLATER)!!) {

	/**
	 * The button listeners do not depend on the bound state, so they are set once per holder.
	 * Rebinding only updates texts and rows.
	 */
	init {
		(binding as ItemAccountTransactionsBinding).let {
			it.depositBtn.setOnClickListener { onDepositClicked() }
			it.withdrawBtn.setOnClickListener { onWithdrawClicked() }
		}
	}

	override fun bindItem(binding: ViewBinding, uiState: Any) {
		binding as ItemAccountTransactionsBinding
		uiState as AccountTransactionsUiState
		binding.balanceLabelId.bind(
			topText = uiState.header.balanceLabel,
			centerText = uiState.header.balanceValue,
			bottomText = uiState.header.balanceCurrency
		)
		binding.depositBtn.text = uiState.depositBtnText
		binding.withdrawBtn.text = uiState.widthdrawBtnText

		val coinShopRow = uiState.coinShopRow
		// The divider and the coin shop row share one visibility, so the divider is never shown
		// without its row.
		binding.accountCoinShopRowDivider.isVisible = coinShopRow != null
		binding.accountCoinShopRow.apply {
			isVisible = coinShopRow != null
			coinShopRow?.let { row ->
				bind(row) { onAccountRowClick(row, bindingAdapterPosition) }
			}
		}

		val inactiveCoinShopRow = uiState.inactiveCoinShopRow
		// The inactive coin shop row is always bound, with no null check, unlike the active row
		// above.
		binding.inactiveCoinShopLabelId.bind(inactiveCoinShopRow) {
			onAccountRowClick(inactiveCoinShopRow, bindingAdapterPosition)
		}
	}
}
