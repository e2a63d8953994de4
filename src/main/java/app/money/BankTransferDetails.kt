/*
 * UI state for a bank-transfer details card that pairs each label with its value (IBAN, reference,
 * bank name, SWIFT, currency, account name, city); type and header are passed to
 * MoneyTransferBaseUiState rather than stored here.
 */
package app.money

import android.text.SpannableStringBuilder
import app.money.transfer.MoneyTransferBaseUiState
import app.money.transfer.MoneyTransferHeaderUiState
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/**
 * currencyValue is the only nullable value, so the view must handle a missing currency;
 * moreInfoLabel is a mutable SpannableStringBuilder that can carry spans.
 */
class BankTransferDetails(
    type: MoneyTransferType,
    headerUiState: MoneyTransferHeaderUiState,
    val titleLabel: CharSequence,
    val infoLabel: CharSequence,
    val moreInfoLabel: SpannableStringBuilder,
    val ibanLabel: CharSequence,
    val ibanValue: String,
    val referenceLabel: CharSequence,
    val referenceValue: String,
    val bankNameLabel: CharSequence,
    val bankNameValue: String,
    val swiftLabel: CharSequence,
    val swiftValue: String,
    val currencyLabel: CharSequence,
    val currencyValue: String?,
    val accountNameLabel: CharSequence,
    val accountNameValue: String,
    val cityLabel: CharSequence,
    val cityValue: String,
    val copyLabel: CharSequence
) : MoneyTransferBaseUiState(
    type = type,
    headerUiState = headerUiState
)
