/*
 * Fills the bank-transfer deposit section from a BankTransferDetails. Each bind sets labels and
 * label/value rows, wires the copy buttons and the more-info text to the DepositListener, and
 * hides the bank-name and SWIFT rows when their values are blank. It also picks the weight of the
 * first second-row field from how many third-row fields are visible. Two flags limit a pre-draw
 * relayout of the IBAN and reference rows to the first bind.
 */
package app.deposit

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.money.BankTransferDetails
import app.money.listener.DepositListener
import app.money.transfer.BaseMoneyTransferView
import app.money.transfer.MoneyTransferBaseUiState
import app.ui.binding2.DepositBankBinding
import app.ui.style.applyCopyStyle
import androidx.core.view.doOnPreDraw
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaValueItemView
import com.norrivia.user.feature.money.deposit.model.DepositBankTransferItemType
import com.norrivia.user.feature.money.expandable.MoneyTransferType

class DepositBankView(
    context: Context,
    val actionListener: DepositListener
) : BaseMoneyTransferView(context, actionListener) {

    override val type = MoneyTransferType.DEPOSIT_BANK_TRANSFER

    /**
     * Inflated with attach set to true, so the bank layout goes straight into the container that
     * the base view provides.
     */
    private val bankBinding = DepositBankBinding.inflate(
        LayoutInflater.from(context),
        binding.container,
        true
    )

    init {
        bankBinding.depositBankIbanCopyView.applyCopyStyle()
        bankBinding.depositBankReferenceCopyView.applyCopyStyle()
    }

    /**
     * Both flags start false and are only ever set to true, so each pre-draw relayout below is
     * scheduled on the first bind of this view instance and never again.
     */
    private var ibanCopyShown = false
    private var referenceCopyShown = false

    override fun bind(uiState: MoneyTransferBaseUiState?) {
        // A null state returns without touching any view, while a non-null state of another type
        // makes the cast throw. The base bind runs before the bank fields are filled.
        val item = uiState as BankTransferDetails? ?: return
        super.bind(item)

        with(bankBinding) {
            titleLabel.text = item.titleLabel
            infoLabel.text = item.infoLabel

            // The link movement method lets taps on clickable spans in the more-info text reach
            // their handlers. The text is assigned only after j0 has been called with it.
            moreInfoLabel.movementMethod = LinkMovementMethod.getInstance()
            c_2.j0(
                item.moreInfoLabel,
                "deposit_bank_more_info" to { actionListener.onBankMoreInfoClick(item) }
            )
            moreInfoLabel.text = item.moreInfoLabel

            depositBankIbanView.bind(item.ibanLabel, item.ibanValue, null)
            depositBankIbanCopyView.text = item.copyLabel
            depositBankIbanCopyView.setOnClickListener { actionListener.onBankValueCopyClick(item.ibanValue, DepositBankTransferItemType.IBAN) }

            depositBankReferenceView.bind(item.referenceLabel, item.referenceValue, null)
            depositBankReferenceCopyView.text = item.copyLabel
            depositBankReferenceCopyView.setOnClickListener { actionListener.onBankValueCopyClick(item.referenceValue, DepositBankTransferItemType.USERNAME) }

            // Blank means empty or whitespace only. GONE removes the row from the layout so it
            // takes no space, but bind still runs with the blank value.
            depositBankNameView.visibility = if (item.bankNameValue.isNotBlank()) View.VISIBLE else View.GONE
            depositBankNameView.bind(item.bankNameLabel, item.bankNameValue, null)
            depositBankSwiftView.visibility = if (item.swiftValue.isNotBlank()) View.VISIBLE else View.GONE
            depositBankSwiftView.bind(item.swiftLabel, item.swiftValue, null)
            currencyValue.bind(item.currencyLabel, item.currencyValue.orEmpty(), null)
            accountNameValue.bind(item.accountNameLabel, item.accountNameValue, null)
            cityValue.bind(item.cityLabel, item.cityValue, null)

            // Assumes the first child is a NorriviaValueItemView with LinearLayout params, and any
            // other type throws. Reassigning the params makes the view lay out again with the new
            // weight.
            fun setFirstFieldWeight(weight: Float) {
                val itemView = secondRowContainer.getChildAt(0) as NorriviaValueItemView
                val params = itemView.layoutParams as LinearLayout.LayoutParams
                params.weight = weight
                itemView.layoutParams = params
            }

            // The guard keeps getChildAt(0) from returning null on an empty row. Visibility is
            // read after this bind's visibility changes, so three visible fields give a weight of
            // 2, and two visible with one GONE give 1.
            if (secondRowContainer.childCount > 0) {
                // The first field takes double width when all three fields of the third row are shown.
                val allThirdRowFieldsVisible = thirdRowContainerView.children.count {
                    it.visibility == View.VISIBLE
                } == 3
                val weight = if (allThirdRowFieldsVisible) 2F else 1F

                setFirstFieldWeight(weight)
            }

            if (!ibanCopyShown) {
                // doOnPreDraw runs the block once, just before the next draw, to ask for one more
                // layout pass of the row.
                depositBankIbanView.doOnPreDraw {
                    depositBankIbanView.requestLayout()
                }
                ibanCopyShown = true
            }

            if (!referenceCopyShown) {
                depositBankReferenceView.doOnPreDraw {
                    depositBankReferenceView.requestLayout()
                }
                referenceCopyShown = true
            }
        }
    }
}
