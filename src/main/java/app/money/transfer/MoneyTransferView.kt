/*
 * Renders one money transfer section from a MoneyTransferExpandableUiState inside the base view's
 * expandable layout. The base bind handles the header and expansion first. This bind then shows,
 * hides and fills each content child from the state and wires clicks to MoneyTransferListener,
 * tagging clicked views with the section's type. The deposit limit tracker is created once and
 * reused on later binds.
 */
package app.money.transfer

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import util.hide
import views.setTextOrGone
import util.show
import app.deposit.LoadingStatusView
import app.ui.binding2.MoneyTransferBinding
import com.norrivia.user.R
import app.util.bindChildViews
import com.bumptech.glide.c_2
import com.norrivia.user.feature.money.expandable.MoneyTransferType

class MoneyTransferView(
  context: Context,
  val actionListener: MoneyTransferListener,
  override val type: MoneyTransferType,
) : BaseMoneyTransferView(context, actionListener) {

  private val contentBinding: MoneyTransferBinding

  init {
    // The base init has already inflated the expandable layout, so the content goes straight into
    // it and expands or collapses with it.
    contentBinding = MoneyTransferBinding.inflate(LayoutInflater.from(context), binding.moneyTransferExpandableLayout, true)
    // Tags the whole view with its type, as the click handlers below tag each clicked child.
    tag = type
  }

  override fun bind(state: MoneyTransferBaseUiState?) {
    // Smart-casts the argument; a non-null state of another MoneyTransferBaseUiState subclass
    // throws ClassCastException here.
    state as MoneyTransferExpandableUiState?
    if (state == null) return

    super.bind(state)

    contentBinding.moneyTransferInfoView.text = state.title
    contentBinding.moneyTransferInfoView.isVisible = state.infoVisible

    // The spacer appears only when there is no checkbox text, null or blank.
    val showTopSpace = state.checkboxText.isNullOrBlank()
    contentBinding.moneyTransferAboveCheckboxSpaceView.isVisible = showTopSpace

    with(contentBinding.moneyTransferFeaturedCardLogosView) {
      // Children are bound even when the row is hidden; a missing row binds as an empty list.
      isVisible = state.showCardLogos && !state.cardLogos.getOrNull(0).isNullOrEmpty()
      bindChildViews(
        state.cardLogos.getOrNull(0) ?: emptyList(),
        { ImageView(context) },
        { view, logoRes -> view.setImageResource(logoRes) }
      )
    }

    with(contentBinding.moneyTransferCardLogosView) {
      isVisible = state.showCardLogos && !state.cardLogos.getOrNull(1).isNullOrEmpty()
      bindChildViews(
        state.cardLogos.getOrNull(1) ?: emptyList(),
        { ImageView(context) },
        { view, logoRes -> view.setImageResource(logoRes) }
      )
    }

    if (state.depositHint != null && state.amountFormat != null && state.amount != null) {
      with(contentBinding.moneyTransferInputView) {
        show()
        setHint(state.depositHint)
        setAmount(
          amount = state.amount,
          currency = state.currency,
          format = state.amountFormat
        )
        setError(state.amountError)
      }
    } else {
      contentBinding.moneyTransferInputView.hide()
    }

    with(contentBinding.moneyTransferCheckboxView) {
      isVisible = state.checkboxText != null
      movementMethod = LinkMovementMethod.getInstance()
      // Tapping the text's clickable span flips the checkbox and passes the new state to
      // setLoading; setChecked also fires the change listener set below.
      val checkboxText = state.checkboxText?.apply {
        c_2.i0(this) {
          isChecked = !isChecked
          actionListener.setLoading(isChecked)
        }
      }

      text = checkboxText
      // Runs on every bind, so the loading state follows the checkbox as it stands before the new
      // change listener is attached.
      actionListener.setLoading(isChecked)
      setOnCheckedChangeListener { v, isChecked ->
        v.tag = this@MoneyTransferView.type
        actionListener.checkboxCheckedChanged(isChecked)
      }
    }

    with(contentBinding.moneyTransferSubmitButton) {
      isVisible = state.submitLabel != null
      setText(state.submitLabel)
      setLoading(state.submitLoading)
      isEnabled = state.submitEnabled
      setOnClickListener {
        it.tag = this@MoneyTransferView.type
        actionListener.submitRequest()
      }
    }

    // LinkMovementMethod lets the clickable spans in the terms text react to taps.
    contentBinding.moneyTransferFooterView.movementMethod = LinkMovementMethod.getInstance()
    state.termsText?.let {
      c_2.i0(it) {
        actionListener.handleUeStatementClick()
      }
    }
    contentBinding.moneyTransferFooterView.setTextOrGone(state.termsText)

    contentBinding.moneyTransferSelectedView.apply {
      isVisible = state.obnetia != null
      setHint(state.obnetiaHint)
      text = state.obnetia?.name
      icon = R.drawable.money_form_action_more
      iconTint = R.attr.iconDefaultPrimary
      setOnClickListener {
        it.tag = this@MoneyTransferView.type
        actionListener.showObnetiaPickerClick()
      }
    }

    if (state.taxInfo != null) {
      contentBinding.moneyTransferTaxView.apply {
        bind(state.taxInfo)
        show()
      }
    } else {
      contentBinding.moneyTransferTaxView.hide()
    }

    contentBinding.bankAccountReferenceView.isVisible = false

    // The tracking view is only created when the container is still empty
    val depositLimitParent = contentBinding.depositLimitTrackingParentView
    // Creates the tracker only when a limit exists and the container is empty; otherwise reuses
    // the first LoadingStatusView child. The first bind with a limit adds one, and later binds
    // find it. With no limit, the container is simply hidden. A container holding only other views
    // yields null, so nothing is bound.
    val depositLimitView = if (state.depositLimit == null || depositLimitParent.childCount != 0) {
      depositLimitParent.children.firstOrNull { it is LoadingStatusView } as LoadingStatusView?
    } else {
      LoadingStatusView(context).also { depositLimitParent.addView(it) }
    }

    depositLimitParent.isVisible = state.depositLimit != null

    if (state.depositLimit != null && depositLimitView != null) {
      depositLimitView.bind(state.depositLimit) {
        actionListener.cardLogoClicked()
      }
    }
  }

  /**
   * The base's amount listener, with the deposit limit view's action click (imagepicker.LazyProvider kind 17) handed
   * to the listener as bind does.
   */
  override val listener = DepositLimitActionListener()

  /**
   * Amounts go through the base getter, which builds a fresh listener that confirms non-null
   * amounts for this type; onAction makes the same cardLogoClicked call as the tracker's action in
   * bind.
   */
  inner class DepositLimitActionListener : AmountSelectionListener {
    override fun onAmountSelected(amount: Double?) = super@MoneyTransferView.listener.onAmountSelected(amount)
    fun onAction() = actionListener.cardLogoClicked()
  }
}
