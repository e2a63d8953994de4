/*
 * Carries what MoneyTransferView needs to draw one expandable transfer section, on top of the base
 * class's type and header state.
 */
package app.money.transfer

import common.CasinoGameItemBase
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.money.DepositLimitProgressUiModel
import com.norrivia.user.data.model.WithdrawObnetia
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import java.text.NumberFormat
import tax.TaxUiState

class MoneyTransferExpandableUiState(
  type: MoneyTransferType,
  headerUiState: MoneyTransferHeaderUiState,
  title: SpannableStringBuilder? = null,
  infoVisible: Boolean = true,
  cardLogos: List<List<Int>> = emptyList(),
  showCardLogos: Boolean = false,
  depositHint: SpannableStringBuilder? = null,
  currency: String? = null,
  amount: Double? = null,
  amountFormat: NumberFormat? = null,
  amountError: SpannableStringBuilder? = null,
  obnetiaHint: SpannableStringBuilder? = null,
  obnetia: WithdrawObnetia? = null,
  checkboxText: SpannableStringBuilder? = null,
  submitLabel: SpannableStringBuilder?,
  submitEnabled: Boolean = true,
  submitLoading: Boolean = false,
  taxInfo: TaxUiState? = null,
  termsText: SpannableStringBuilder? = null,
  casinoGameItem: CasinoGameItemBase? = null,
  depositLimit: DepositLimitProgressUiModel? = null,
) : MoneyTransferBaseUiState(type, headerUiState) {

  /**
   * Most builder parameters are stored under narrower types such as Spannable or CharSequence;
   * checkboxText and termsText stay builders.
   */
  val title: Spannable? = title
  val infoVisible: Boolean = infoVisible
  /**
   * Row 0 holds the featured logo resources and row 1 the others; MoneyTransferView shows a row
   * only when showCardLogos is set and that row is non-empty, so [[a, b]] shows two featured logos
   * and no second row.
   */
  val cardLogos: List<List<Int>> = cardLogos
  val showCardLogos: Boolean = showCardLogos
  val depositHint: CharSequence? = depositHint
  val currency: String? = currency
  /**
   * The amount field is shown only when depositHint, amount and amountFormat are all non-null;
   * currency may stay null.
   */
  val amount: Double? = amount
  val amountFormat: NumberFormat? = amountFormat
  val amountError: CharSequence? = amountError
  val obnetiaHint: CharSequence? = obnetiaHint
  val obnetia: WithdrawObnetia? = obnetia
  val checkboxText: SpannableStringBuilder? = checkboxText
  /**
   * Has no default, so callers must pass it; null hides the submit button.
   */
  val submitLabel: CharSequence? = submitLabel
  val submitEnabled: Boolean = submitEnabled
  val submitLoading: Boolean = submitLoading
  val taxInfo: TaxUiState? = taxInfo
  val termsText: SpannableStringBuilder? = termsText
  val depositLimit: DepositLimitProgressUiModel? = depositLimit
}
