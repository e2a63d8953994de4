package app.money.transfer

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.MoneyTransferExpandableBinding
import com.norrivia.user.R
import com.norrivia.user.feature.money.expandable.MoneyTransferType

abstract class BaseMoneyTransferView(
  context: Context,
  val headerActionListener: MoneyTransferListener,
) : LinearLayout(context) {

  /**
   * Stays true until the first non-null bind.
   */
  private var firstBind = true
  val binding: MoneyTransferExpandableBinding

  init {
    // Inflates straight into this LinearLayout, so the binding wraps the attached layout.
    val view = LayoutInflater.from(context).inflate(R.layout.money_transfer_expandable, this)
    binding = MoneyTransferExpandableBinding.bind(view)
    orientation = VERTICAL
  }

  /**
   * A null state is ignored and leaves firstBind unchanged.
   */
  open fun bind(state: MoneyTransferBaseUiState?) {
    if (state == null) return

    binding.moneyTransferHeaderView.bind(state.headerUiState)
    binding.moneyTransferHeaderView.setOnClickListener {
      // Reports this view's own type, not one read from the state.
      headerActionListener.headerClicked(type)
    }
    // Expands without animation on the first bind only
    if (state.headerUiState.isExpanded) {
      binding.moneyTransferExpandableLayout.setExpanded(expand = true, animate = !firstBind)
    } else {
      binding.moneyTransferExpandableLayout.setExpanded(expand = false, animate = true)
    }
    firstBind = false
  }

  abstract val type: MoneyTransferType

  /**
   * Where the amount field reports the amount chosen in it: confirmed for this view's [type]. An
   * empty field (no amount) reports nothing.
   */
  open val listener: AmountSelectionListener
    get() = AmountSelectionListener { amount -> if (amount != null) headerActionListener.onAmountConfirmed(type, amount) }
}
