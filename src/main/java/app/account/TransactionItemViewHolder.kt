/*
 * Binds one row of the transactions list and picks its layout from viewType: 1 inflates the
 * show-more row and any other value inflates the transaction row. bindItem then casts the binding
 * and the item by view type. Type 0 fills a transaction item and any other type fills a show-more
 * button. Clicks go to listener objects built from this holder.
 */
package app.account

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.transactions.TransactionsListFragment
import app.ui.binding2.ItemTransactionBinding
import app.ui.binding2.ItemTransactionShowMoreBinding
import androidx.viewbinding.ViewBinding
import core.view.inflateWithAction
import bonus.promotion.binding.DelegatingClickListener
import colors.buildColorStateList
import core.list.BindingViewHolder
import theme.resolveColorAttr
import transactions.ShowMoreUiState
import transactions.TransactionItemUiState
import views.setTextOrGone

class TransactionItemViewHolder(parent: ViewGroup,
								val actionListener: TransactionsListFragment,
								val viewType: Int
) : BindingViewHolder(
		when (viewType) {
			1 -> parent.inflateWithAction(ShowMoreBindingInflater.INFLATER) as ViewBinding
			else -> parent.inflateWithAction(TransactionItemBindingInflater.INFLATER) as ViewBinding
		}
) {
	override fun bindItem(binding: ViewBinding, item: Any?) {
		val uiState = item
		when (viewType) {
			0 ->
				(binding as ItemTransactionBinding).let { b ->
					uiState as TransactionItemUiState
					applyItemBackground(uiState.isFirst, uiState.isLast)
					with(b) {
						// The divider shows on every item except the one marked last.
						transactionItemDividerView.isVisible = !uiState.isLast
						transactionItemTitleView.text = uiState.title
						transactionItemDateView.text = uiState.date
						transactionItemSubtitleView.text = uiState.subtitle
						transactionItemAmountView.text = uiState.amount
						// One color, resolved from the item's theme attribute, goes to the date,
						// subtitle and amount; the title keeps its own color.
						val colorStateList = buildColorStateList(
								itemView.context.resolveColorAttr(uiState.textColorAttr)
						)
						transactionItemDateView.setTextColor(colorStateList)
						transactionItemSubtitleView.setTextColor(colorStateList)
						transactionItemAmountView.setTextColor(colorStateList)
						// Enabled state follows isDisabled on the same three views only; the title
						// and the cancel button are left unchanged.
						val itemEnabled = !uiState.isDisabled
						transactionItemDateView.isEnabled = itemEnabled
						transactionItemSubtitleView.isEnabled = itemEnabled
						transactionItemAmountView.isEnabled = itemEnabled
						transactionItemCancelButton.setTextOrGone(uiState.cancelButtonText)
						transactionItemCancelButton.setOnClickListener(DelegatingClickListener(this@TransactionItemViewHolder, 16, uiState))
					}
					itemView.setSelected(uiState.isSelected)
				}

			else ->
				(binding as ItemTransactionShowMoreBinding).let { b ->
					uiState as ShowMoreUiState
					// The show-more row is always given the background of a last item and never
					// that of a first one.
					applyItemBackground(false, true)
					b.submitButton.setText(uiState.text)
					b.submitButton.setLoading(uiState.isLoading)
					b.submitButton.setOnClickListener(com.sdk.getidlib.ui.features.document_type.b_2(7, this@TransactionItemViewHolder))
				}
		}
	}
}
