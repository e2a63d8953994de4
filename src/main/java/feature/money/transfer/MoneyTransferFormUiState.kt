/*
 * Carries the data that one money transfer form is drawn from. On top of the base type and header
 * state, it adds CPF and amount input text, amount formatting and error, submit button state and a
 * description.
 */
package feature.money.transfer

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.money.transfer.MoneyTransferBaseUiState
import app.money.transfer.MoneyTransferHeaderUiState
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import java.text.NumberFormat

class MoneyTransferFormUiState(
    type: MoneyTransferType,
    headerUiState: MoneyTransferHeaderUiState,
    val topDescription: String?,
    val cpfHint: String,
    val cpfValue: String,
    val amountHint: String,
    val amount: Double,
    val amountCurrency: String,
    val amountFormat: NumberFormat,
    val amountError: CharSequence?,
    val submitText: String,
    val submitLoading: Boolean,
    val submitEnabled: Boolean,
    description: SpannableStringBuilder
) : MoneyTransferBaseUiState(type, headerUiState) {

    /**
     * The builder is exposed only as Spannable, but the same object is kept, so whoever built it
     * can still change it.
     */
    val description: Spannable = description
}
